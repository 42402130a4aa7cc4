precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputTexture;
uniform sampler2D grayTexture;
uniform sampler2D lookupTexture;
uniform float levelRangeInv;
uniform float levelBlack;
uniform float alpha;
void main() {
    vec4 color = texture2D(inputTexture, textureCoordinate);
    vec3 levels = clamp((color.rgb - vec3(levelBlack)) * levelRangeInv, 0.0, 1.0);
    float skin = texture2D(grayTexture, vec2(levels.g, levels.r)).r;
    vec3 white = vec3(texture2D(lookupTexture, vec2(levels.r, 0.5)).r,
                      texture2D(lookupTexture, vec2(levels.g, 0.5)).g,
                      texture2D(lookupTexture, vec2(levels.b, 0.5)).b);
    gl_FragColor = vec4(mix(levels, white, alpha * skin), color.a);
}
