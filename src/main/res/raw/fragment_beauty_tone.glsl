precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputTexture;
uniform sampler2D blurTexture;
uniform sampler2D highpassBlurTexture;
uniform float alpha;
void main() {
    vec4 base = texture2D(inputTexture, textureCoordinate);
    vec3 mean = texture2D(blurTexture, textureCoordinate).rgb;
    vec3 variance = texture2D(highpassBlurTexture, textureCoordinate).rgb;
    float detail = (variance.r + variance.g + variance.b) / 3.0;
    float skin = clamp((min(base.r, mean.r - 0.1) - 0.2) * 4.0, 0.0, 1.0);
    float k = (1.0 - detail / (detail + 0.1)) * skin * alpha;
    gl_FragColor = vec4(mix(base.rgb, mean, k), base.a);
}
