package chainfilter;

import android.content.Context;
import android.opengl.GLES20;

import com.bramerel.xjxx.R;

import filter.GlShaderFilter;
import glutil.GlUtils;

/**
 * A blur pass of the beauty chain: averages the neighbourhood of each pixel, at a step of two
 * pixels of its own frame size.
 */
public class ChainFilter extends GlShaderFilter {
    private int singleStepOffsetLocation;

    public ChainFilter(Context context) {
        this(context, GlUtils.readRawResource(context, R.raw.vertex_beauty_blur),
                GlUtils.readRawResource(context, R.raw.fragment_beauty_blur));
    }

    public ChainFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        singleStepOffsetLocation = GLES20.glGetUniformLocation(program, "singleStepOffset");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        int width = frameWidth > 0 ? frameWidth : inputWidth;
        int height = frameHeight > 0 ? frameHeight : inputHeight;
        if (width > 0 && height > 0) {
            GLES20.glUniform2f(singleStepOffsetLocation, 2.0f / width, 2.0f / height);
        }
    }
}
