/*
 * A GL shader pass that combines the frame with a blurred texture and a blurred highpass texture,
 * weighted by alpha. The fragment shader comes from a raw resource, and the vertex shader is
 * passed as null. onInit looks up the uniform locations once the program exists. Callers set the
 * textures and strength, and onDraw binds the textures to units 1 and 2 and uploads alpha.
 */
package beauty.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.bramerel.xjxx.R;

import filter.GlShaderFilter;
import glutil.GlUtils;

/**
 * 磨皮合成: blends each pixel toward its blurred mean where the blurred highpass (the local
 * detail) is low, i.e. on smooth skin, by the strength alpha.
 */
class TonalFilter extends GlShaderFilter {
    private int blurTextureLocation;
    private int highpassBlurTextureLocation;
    private int alphaLocation;
    private int blurTexture;
    private int highpassBlurTexture;
    private float alpha;

    public TonalFilter(Context context) {
        super(context, null, GlUtils.readRawResource(context, R.raw.fragment_beauty_tone));
    }

    @Override
    public void onInit() {
        super.onInit();
        blurTextureLocation = GLES20.glGetUniformLocation(program, "blurTexture");
        highpassBlurTextureLocation = GLES20.glGetUniformLocation(program, "highpassBlurTexture");
        alphaLocation = GLES20.glGetUniformLocation(program, "alpha");
    }

    @Override
    public void onDraw() {
        super.onDraw();
        GlUtils.bindTexture(blurTextureLocation, blurTexture, 1);
        GlUtils.bindTexture(highpassBlurTextureLocation, highpassBlurTexture, 2);
        GLES20.glUniform1f(alphaLocation, alpha);
    }

    /**
     * The ids are only stored, and they stay in use for every draw until replaced.
     */
    public void setTextures(int blurTexture, int highpassBlurTexture) {
        this.blurTexture = blurTexture;
        this.highpassBlurTexture = highpassBlurTexture;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
