/*
 * Skin-tone pass that feeds a gray texture, a lookup texture, two level values and a whitening
 * alpha into its fragment shader. onInit resolves the uniform locations, loads both textures and
 * sets the levels and alpha. onDraw binds the textures and uploads the uniforms on each frame, and
 * onDestroy deletes the two textures. alpha is first read from stored preferences and can later be
 * replaced through setAlpha.
 */
package beauty.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.android.photo.xjxx.app.GlobalApp;
import com.bramerel.xjxx.R;

import app.support.NativeLog;

import app.support.PrefsStore;

import filter.GlShaderFilter;

import glutil.GlUtils;

/**
 * 美肤滤镜
 * <p>
 * 将色阶与美白参数输入到shader
 */

public class BeautyComplexionFilter extends GlShaderFilter {

    private int grayTextureLocation;
    private int lookupTextureLocation;
    private int levelRangeInvLocation;
    private int levelBlackLocation;
    private int alphaLocation;

    private int grayTexture;
    private int lookupTexture;

    private float levelRangeInv;
    private float levelBlack;
    private float alpha;
    private Context context;

    public BeautyComplexionFilter(Context context) {

        this(context, "attribute vec4 aPosition;                                  \n" +
                "attribute vec4 aTextureCoord;                              \n" +
                "varying vec2 textureCoordinate;                            \n" +
                "void main() {                                              \n" +
                "    gl_Position = aPosition;                               \n" +
                "    textureCoordinate = aTextureCoord.xy;                  \n" +
                "}                                                          \n",
                GlUtils.readRawResource(context, R.raw.fragment_beauty_complexion));

        // Only the one-argument constructor stores context; the field stays null when the
        // three-argument constructor is called directly.
        this.context = context;
    }

    public BeautyComplexionFilter(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
    }

    private void loadTextures() {
        // Both textures are loaded through the application context, not the context field, so they
        // load even when that field is null.
        grayTexture = GlUtils.loadTexture(GlobalApp.getAppContext(),"filter/skin_gray.png");
        lookupTexture = GlUtils.loadTexture(GlobalApp.getAppContext(),"filter/skin_lookup.png");
    }

    @Override
    public void onInit() {
        super.onInit();
        grayTextureLocation = GLES20.glGetUniformLocation(program, "grayTexture");
        lookupTextureLocation = GLES20.glGetUniformLocation(program, "lookupTexture");

        levelRangeInvLocation = GLES20.glGetUniformLocation(program, "levelRangeInv");
        levelBlackLocation = GLES20.glGetUniformLocation(program, "levelBlack");

        alphaLocation = GLES20.glGetUniformLocation(program, "alpha");

        // Textures are loaded only after super.onInit has built the program, and onDestroy frees
        // them again.
        loadTextures();

        // 色阶参数
        levelRangeInv = 1.040816f;
        // The level values are fixed here and have no setter, so only alpha can be tuned from
        // outside.
        levelBlack = 0.01960784f;
        NativeLog.debug("alex", tag + " -> scene : " +  PrefsStore.getInstance().getInt("camera_scene",0));
        // Only scene 1 enables whitening: a stored data_white_value of 20 (the default) gives
        // alpha 20 / 100.0f = 0.2f, and any other scene gives 0.
        if(PrefsStore.getInstance().getInt("camera_scene",0) == 1){
            alpha = PrefsStore.getInstance().getInt("data_white_value",20) / 100.0f;
        }else {
            alpha = 0.0f;
        }
    }

    @Override
    public void onDraw() {
        super.onDraw();

        // The textures go to units 1 and 2 after super.onDraw, so they are re-bound on every
        // frame.
        GlUtils.bindTexture(grayTextureLocation, grayTexture, 1);
        GlUtils.bindTexture(lookupTextureLocation, lookupTexture, 2);

        GLES20.glUniform1f(levelRangeInvLocation, levelRangeInv);
        GLES20.glUniform1f(levelBlackLocation, levelBlack);

        GLES20.glUniform1f(alphaLocation, alpha);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        int[] textures = {grayTexture, lookupTexture};
        // Both texture names are deleted in one call after the base class has been torn down.
        GLES20.glDeleteTextures(2, textures, 0);
    }

    /**
     * The new value is uploaded on the next onDraw, but a later onInit overwrites it with the
     * value from preferences.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
