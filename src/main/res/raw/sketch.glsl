precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputTexture;
uniform vec2 singleStepOffset;
uniform float strength;
float gray(vec2 offset) {
    return dot(texture2D(inputTexture, textureCoordinate + offset * singleStepOffset).rgb, vec3(0.299, 0.587, 0.114));
}
void main() {
    float gx = gray(vec2(1.0, 0.0)) - gray(vec2(-1.0, 0.0));
    float gy = gray(vec2(0.0, 1.0)) - gray(vec2(0.0, -1.0));
    float edge = clamp(length(vec2(gx, gy)) * 4.0 * (0.5 + strength), 0.0, 1.0);
    gl_FragColor = vec4(vec3(1.0 - edge), 1.0);
}
