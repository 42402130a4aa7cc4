/*
 * Grades colour through a 64 x 64 lookup image. The input's blue picks two neighbouring tiles, red
 * and green pick a texel in each, and the two results are blended by blue's fraction. The table is
 * loaded on texture unit 1 each time the program is built.
 */
package filter;

import android.content.Context;
import android.opengl.GLES20;

import com.android.photo.xjxx.app.GlobalApp;

import glutil.GlUtils;

/**
 * Maps each colour through a lookup table image from the assets: 16 levels of blue laid out as a
 * 4 x 4 grid of 16 x 16 tiles, red across and green down each tile.
 */
public class LookupTableFilter extends GlShaderFilter {
    /**
     * Example: blue 0.5 gives 7.5, so tile 7 at (3, 1) and tile 8 at (0, 2) are each read, then
     * mixed half and half. The 0.5 added to each cell centres the sample on a texel, so red 1.0 in
     * tile column 3 lands at 63.5 / 64.
     */
    private static final String FRAGMENT = "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputTexture;\n" +
            "uniform sampler2D lookupTexture;\n" +
            "vec2 cell(float blue, vec3 color) {\n" +
            "    vec2 tile = vec2(mod(blue, 4.0), floor(blue / 4.0));\n" +
            "    return (tile * 16.0 + 0.5 + color.rg * 15.0) / 64.0;\n" +
            "}\n" +
            "void main() {\n" +
            "    vec4 color = texture2D(inputTexture, textureCoordinate);\n" +
            "    float blue = color.b * 15.0;\n" +
            "    vec4 low = texture2D(lookupTexture, cell(floor(blue), color.rgb));\n" +
            "    vec4 high = texture2D(lookupTexture, cell(ceil(blue), color.rgb));\n" +
            "    gl_FragColor = vec4(mix(low.rgb, high.rgb, fract(blue)), color.a);\n" +
            "}\n";

    private final String tablePath;
    private int lookupTextureLocation;
    private int lookupTexture = -1;

    public LookupTableFilter(Context context, String tablePath) {
        super(context, null, FRAGMENT);
        this.tablePath = tablePath;
    }

    @Override
    public void onInit() {
        lookupTextureLocation = GLES20.glGetUniformLocation(program, "lookupTexture");
        // Loaded through the application context rather than the constructor's; it is -1 when the
        // asset can't be read.
        lookupTexture = GlUtils.loadTexture(GlobalApp.getAppContext(), tablePath);
    }

    @Override
    public void onDraw() {
        // Unit 1, because the base class has already put the input on unit 0.
        GlUtils.bindTexture(lookupTextureLocation, lookupTexture, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The table is deleted here and loaded again by onInit when the program is rebuilt.
        GLES20.glDeleteTextures(1, new int[]{lookupTexture}, 0);
    }
}
