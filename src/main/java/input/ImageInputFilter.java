package input;

import android.content.Context;

import filter.GlShaderFilter;

/**
 * The first pass over a picture's texture: a bitmap's rows start at the top, GL's at the bottom,
 * so the picture is turned upright here for the passes after it.
 */
public class ImageInputFilter extends GlShaderFilter {
    private static final String VERTEX = "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = vec2(aTextureCoord.x, 1.0 - aTextureCoord.y);\n" +
            "}\n";

    public ImageInputFilter(Context context) {
        super(context, VERTEX, null);
    }
}
