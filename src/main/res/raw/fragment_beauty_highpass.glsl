precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputTexture;
uniform sampler2D blurTexture;
void main() {
    vec3 base = texture2D(inputTexture, textureCoordinate).rgb;
    vec3 blur = texture2D(blurTexture, textureCoordinate).rgb;
    vec3 diff = base - blur;
    gl_FragColor = vec4(min(diff * diff * 50.0, 1.0), 1.0);
}
