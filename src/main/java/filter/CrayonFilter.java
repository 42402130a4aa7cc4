/*
 * Draws each frame through the crayon fragment shader, read from a raw resource, behind a vertex
 * shader that passes positions and texture coordinates through unchanged. After the base onInit
 * has run, it looks up two uniforms and fixes strength at 0.5. Each output resize then uploads the
 * size of one pixel.
 */
package filter;

import android.content.Context;
import android.opengl.GLES20;

import com.bramerel.xjxx.R;

import glutil.GlUtils;
import filter.GlShaderFilter;

public class CrayonFilter extends GlShaderFilter {

    private int singleStepOffsetLocation;
    private int strengthLocation;

    public CrayonFilter(Context context) {
        super(context,
                "attribute vec4 aPosition;                                  \nattribute vec4 aTextureCoord;                              \nvarying vec2 textureCoordinate;                            \nvoid main() {                                              \n    gl_Position = aPosition;                               \n    textureCoordinate = aTextureCoord.xy;                  \n}                                                          \n",
                GlUtils.readRawResource(context, R.raw.crayon));
    }


    /**
     * Stores one texel's step in texture space. For example, a 720x1280 output gives (1/720,
     * 1/1280), about (0.00139, 0.00078); a zero side would give an infinite float.
     */
    private void updateSingleStepOffset(float width, float height) {
        setFloatVec2(singleStepOffsetLocation, new float[]{1.0f / width, 1.0f / height});
    }

    @Override
    public void onInit() {
        super.onInit();
        singleStepOffsetLocation = GLES20.glGetUniformLocation(program, "singleStepOffset");
        // glGetUniformLocation returns -1 for a name the linked program lacks, and GL ignores
        // uniform writes to -1.
        strengthLocation = GLES20.glGetUniformLocation(program, "strength");
        setFloat(strengthLocation, 0.5f);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        updateSingleStepOffset(width, height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
