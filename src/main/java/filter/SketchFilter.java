/*
 * Runs the sketch fragment shader, loaded from a raw resource, with a pass-through vertex shader
 * that copies aPosition and the xy of aTextureCoord. Initialisation sets strength to 0.5 once the
 * base class has set up the program. Every output size change refreshes the one-pixel step the
 * shader samples with.
 */
package filter;

import android.content.Context;
import android.opengl.GLES20;

import com.bramerel.xjxx.R;

import glutil.GlUtils;
import filter.GlShaderFilter;

public class SketchFilter extends GlShaderFilter {

    private int singleStepOffsetLocation;
    private int strengthLocation;

    public SketchFilter(Context context) {
        super(context,
                "attribute vec4 aPosition;                                  \nattribute vec4 aTextureCoord;                              \nvarying vec2 textureCoordinate;                            \nvoid main() {                                              \n    gl_Position = aPosition;                               \n    textureCoordinate = aTextureCoord.xy;                  \n}                                                          \n",
                GlUtils.readRawResource(context, R.raw.sketch));
    }


    /**
     * Converts pixel size into texture units. For example, a 1080x1920 output sends (1/1080,
     * 1/1920), about (0.000926, 0.000521).
     */
    private void updateSingleStepOffset(float width, float height) {
        setFloatVec2(singleStepOffsetLocation, new float[]{1.0f / width, 1.0f / height});
    }

    @Override
    public void onInit() {
        super.onInit();
        singleStepOffsetLocation = GLES20.glGetUniformLocation(program, "singleStepOffset");
        // An absent uniform name gives location -1, and setting a uniform at -1 has no effect in
        // GL.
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
