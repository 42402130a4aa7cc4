precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputTexture;
uniform vec2 singleStepOffset;
void main() {
    vec4 sum = vec4(0.0);
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            sum += texture2D(inputTexture, textureCoordinate + vec2(float(x), float(y)) * singleStepOffset);
        }
    }
    gl_FragColor = sum / 25.0;
}
