/*
 * High-pass pass that draws its input with a second texture bound to the blurTexture uniform on
 * unit 1. The owner must call setBlurTexture before each drawFrame, since onDraw binds whatever id
 * is stored. BeautyFilterGroup passes the blur pass output here and draws the complexion texture.
 */
package beauty.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.bramerel.xjxx.R;

import filter.GlShaderFilter;

import glutil.GlUtils;

/**
 * 高反差保留
 * <p>
 * 需要输入磨皮得到的blur图
 */

class HighpassFilter extends GlShaderFilter {

    private int blurTextureLocation;
    private int blurTexture;

    public HighpassFilter(Context context) {
        super(context, "attribute vec4 aPosition;                                  \n" +
                        "attribute vec4 aTextureCoord;                              \n" +
                        "varying vec2 textureCoordinate;                            \n" +
                        "void main() {                                              \n" +
                        "    gl_Position = aPosition;                               \n" +
                        "    textureCoordinate = aTextureCoord.xy;                  \n" +
                        "}                                                          \n",
                GlUtils.readRawResource(context, R.raw.fragment_beauty_highpass));
    }

    @Override
    public void onInit() {
        super.onInit();
        // The location is read after super.onInit so that program already exists.
        blurTextureLocation = GLES20.glGetUniformLocation(program, "blurTexture");
    }

    @Override
    public void onDraw() {
        super.onDraw();

        // Unit 1 is used for the blur texture while the base draw handles the main input.
        GlUtils.bindTexture(blurTextureLocation, blurTexture, 1);
    }

    public void setBlurTexture(int textureId) {
        // The id is stored without checks and stays 0 until it is first set.
        blurTexture = textureId;
    }
}
