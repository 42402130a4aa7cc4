/*
 * Runs a five-pass beauty pipeline as one filter: complexion, blur, high-pass, a plain chain pass
 * and a tonal pass, each a child filter built in the constructor. drawFrame feeds the complexion
 * output to the blur pass and gives the blur result to the high-pass pass as a second texture. It
 * then runs the high-pass output through the chain filter and hands the blur and chain textures to
 * the tonal pass, which draws over the complexion texture. Lifecycle and size calls go to every
 * child, and the blur, high-pass and chain passes get sizes scaled by blurScale. setParams pushes
 * two alpha values to the complexion and tonal passes.
 */
package beauty.filter;

import android.content.Context;

import app.support.NativeLog;

import java.nio.FloatBuffer;

import filter.GlShaderFilter;

import chainfilter.ChainFilter;

import beauty.BeautyParam;

/**
 * 美颜滤镜集合
 */

public class BeautyFilterGroup extends GlShaderFilter {

    private BeautyComplexionFilter complexionFilter;
    private BeautyBlurFilter blurFilter;
    private HighpassFilter highpassFilter;
    private ChainFilter chainFilter;
    private TonalFilter toneFilter;

    /**
     * This factor is applied only in onSizeChanged and onInputSizeChanged, to the blur, high-pass
     * and chain passes; output sizes are passed through unscaled.
     */
    private float blurScale = 0.5f;
    private Context context;

    public BeautyFilterGroup(Context context) {
        this(context,null,null);
    }

    public BeautyFilterGroup(Context context, String vertexShader, String fragmentShader) {
        super(context, vertexShader, fragmentShader);
        this.context = context;
        // The children exist from construction on, so the null checks in the lifecycle methods
        // only skip a child after onDestroy has cleared it.
        createFilters();
    }

    private void createFilters() {
        complexionFilter = new BeautyComplexionFilter(context);
        blurFilter = new BeautyBlurFilter(context);
        highpassFilter = new HighpassFilter(context);
        chainFilter = new ChainFilter(context);
        toneFilter = new TonalFilter(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (complexionFilter != null) {
            complexionFilter.onCreate();
        }
        if (blurFilter != null) {
            blurFilter.onCreate();
        }
        if (highpassFilter != null) {
            highpassFilter.onCreate();
        }
        if (chainFilter != null) {
            chainFilter.onCreate();
        }
        if (toneFilter != null) {
            toneFilter.onCreate();
        }
    }

    @Override
    public boolean drawInPlace(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {

        /*
         *      1 . 美肤
         *      2 . 根据美肤的纹理输出到BeautyBlurFilter输出一个FBO.
         *      3 . 在美肤FBO纹理的基础上，由需要输出到HighpassFilter的blurTexture输入到FBO.
         *      4 . 纹理的顶点坐标和裁剪坐标由美肤顶点，裁剪坐标.
         */
        if (textureId == -1)
            return false;

        // The same passes run as in drawFrame, but the tonal result is dropped and the method
        // returns false on every path.
        int complexionTexture = complexionFilter.drawFrame(textureId, vertexBuffer, textureBuffer);

        int blurTexture = complexionTexture;
        if (blurFilter != null) {
            blurTexture = blurFilter.drawFrame(complexionTexture, vertexBuffer, textureBuffer);
        }

        int highpassTexture = blurTexture;
        if (highpassFilter != null) {
            highpassFilter.setBlurTexture(blurTexture);
            // The high-pass pass draws the complexion texture, not the blur texture; the blur
            // result reaches it only through setBlurTexture on the line above.
            highpassTexture = highpassFilter.drawFrame(complexionTexture, vertexBuffer, textureBuffer);
        }

        int chainTexture = complexionTexture;
        if (chainFilter != null) {
            // The chain pass takes the high-pass output; if no chain filter is present, the tonal
            // pass receives the complexion texture in its place.
            chainTexture = chainFilter.drawFrame(highpassTexture, vertexBuffer, textureBuffer);
        }

        if (toneFilter != null) {
            toneFilter.setTextures(blurTexture, chainTexture);
            toneFilter.drawFrame(complexionTexture, vertexBuffer, textureBuffer);
        }

        return false;
    }

    @Override
    public int drawFrame(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        // A texture id of -1 means there is no input, and it is returned unchanged without running
        // any pass.
        if (textureId == -1) {
            return textureId;
        }

        int complexionTexture = complexionFilter.drawFrame(textureId, vertexBuffer, textureBuffer);

        int blurTexture = complexionTexture;
        if (blurFilter != null) {
            blurTexture = blurFilter.drawFrame(complexionTexture, vertexBuffer, textureBuffer);
        }

        int highpassTexture = blurTexture;
        if (highpassFilter != null) {
            highpassFilter.setBlurTexture(blurTexture);
            highpassTexture = highpassFilter.drawFrame(complexionTexture, vertexBuffer, textureBuffer);
        }

        // The result falls back step by step: it is the high-pass texture, then the chain output
        // if that pass runs, then the tonal output if that pass runs.
        int outputTexture = highpassTexture;
        int chainTexture = complexionTexture;
        if (chainFilter != null) {
            chainTexture = chainFilter.drawFrame(highpassTexture, vertexBuffer, textureBuffer);
            outputTexture = chainTexture;
        }

        if (toneFilter != null) {
            toneFilter.setTextures(blurTexture, chainTexture);
            // The tonal pass combines the blur and chain textures with the complexion texture, and
            // its output becomes the group's result.
            outputTexture = toneFilter.drawFrame(complexionTexture, vertexBuffer, textureBuffer);
        }

        return outputTexture;
    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);

        if (complexionFilter != null) {
            complexionFilter.onSizeChanged(width,height);
        }
        if (blurFilter != null) {
            // With blurScale 0.5, a 1280x720 frame gives these passes 640x360, and the int cast
            // truncates odd sizes, so a width of 1081 becomes 540.
            blurFilter.onSizeChanged((int) (width * blurScale), (int) (height * blurScale));
        }
        if (highpassFilter != null) {
            highpassFilter.onSizeChanged((int) (width * blurScale), (int) (height * blurScale));
        }
        if (chainFilter != null) {
            chainFilter.onSizeChanged((int) (width * blurScale), (int) (height * blurScale));
        }
        if (toneFilter != null) {
            toneFilter.onSizeChanged(width,height);
        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);

        if (complexionFilter != null) {
            complexionFilter.onOutputSizeChanged(width,height);
        }
        if (blurFilter != null) {
            // Output sizes reach every child at full size, unlike the scaled sizes given in
            // onSizeChanged and onInputSizeChanged.
            blurFilter.onOutputSizeChanged(width,height);
        }
        if (highpassFilter != null) {
            highpassFilter.onOutputSizeChanged(width,height);
        }
        if (chainFilter != null) {
            chainFilter.onOutputSizeChanged(width,height);
        }
        if (toneFilter != null) {
            toneFilter.onOutputSizeChanged(width,height);
        }
    }

    @Override
    public void onInputSizeChanged(int width, int height) {
        super.onInputSizeChanged(width, height);

        if (complexionFilter != null) {
            complexionFilter.onInputSizeChanged(width,height);
        }
        if (blurFilter != null) {
            blurFilter.onInputSizeChanged((int) (width * blurScale), (int) (height * blurScale));
        }
        if (highpassFilter != null) {
            highpassFilter.onInputSizeChanged((int) (width * blurScale), (int) (height * blurScale));
        }
        if (chainFilter != null) {
            chainFilter.onInputSizeChanged((int) (width * blurScale), (int) (height * blurScale));
        }
        if (toneFilter != null) {
            toneFilter.onInputSizeChanged(width,height);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (complexionFilter != null) {
            complexionFilter.onDestroy();
            // Each child is nulled after it is destroyed, so later guarded forwards skip it.
            complexionFilter = null;
        }
        if (blurFilter != null) {
            blurFilter.onDestroy();
            blurFilter = null;
        }
        if (highpassFilter != null) {
            highpassFilter.onDestroy();
            highpassFilter = null;
        }
        if (chainFilter != null) {
            chainFilter.onDestroy();
            chainFilter = null;
        }
        if (toneFilter != null) {
            toneFilter.onDestroy();
            toneFilter = null;
        }
    }

    // 设置美颜参数
    public void setParams(BeautyParam params) {
        NativeLog.debug("alex",tag + " -> beauty : " +params.complexionAlpha);
        NativeLog.debug("alex",tag + " -> beauty 1 : " +params.toneAlpha);
        // This replaces the preference-based alpha that the complexion pass set in onInit, until
        // that pass is initialised again.
        if (complexionFilter != null) {
            complexionFilter.setAlpha(params.complexionAlpha);
        }
        if (toneFilter != null) {
            toneFilter.setAlpha(params.toneAlpha);
        }
    }
}
