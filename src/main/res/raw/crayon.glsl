precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputTexture;
uniform vec2 singleStepOffset;
uniform float strength;
void main() {
    vec3 color = texture2D(inputTexture, textureCoordinate).rgb;
    vec3 dx = texture2D(inputTexture, textureCoordinate + vec2(singleStepOffset.x, 0.0)).rgb - color;
    vec3 dy = texture2D(inputTexture, textureCoordinate + vec2(0.0, singleStepOffset.y)).rgb - color;
    float edge = clamp(length(dx) + length(dy), 0.0, 1.0);
    vec3 poster = floor(color * 6.0) / 6.0;
    gl_FragColor = vec4(poster * (1.0 - edge * (1.0 + strength)), 1.0);
}
