package app.support;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.io.File;

import np.dcc.protect.EntryPoint;

public class FrescoLoader {

    /**
     * This is a compile-time constant, so callers inline it. Changing it requires recompiling
     * those callers.
     */
    public static final String TAG = "w";

    static {
        EntryPoint.stub(84);
    }

    public static void init(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context.getApplicationContext(),
                ImagePipelineConfig.newBuilder(context.getApplicationContext())
                    .setBitmapMemoryCacheParamsSupplier(new PrimarySupplier())
                    .setEncodedMemoryCacheParamsSupplier(new FallbackSupplier())
                    .build());
        }
    }

    /**
     * Every load method takes the target SimpleDraweeView first, followed by a uri, path, url or
     * resource id.
     */
    public static void loadUri(SimpleDraweeView view, Uri uri) {
        if (view != null) {
            view.setImageURI(uri);
        }
    }

    public static void loadFile(SimpleDraweeView view, String filePath) {
        if (filePath != null) {
            loadUri(view, Uri.fromFile(new File(filePath)));
        }
    }

    public static void loadUrl(SimpleDraweeView view, String url) {
        if (url == null) {
            return;
        }
        loadUri(view, url.contains("://") ? Uri.parse(url) : Uri.fromFile(new File(url)));
    }

    public static void loadLocalResource(SimpleDraweeView view, int resId) {
        if (view != null) {
            loadUri(view, new Uri.Builder().scheme("res").path(String.valueOf(resId)).build());
        }
    }

    public static void loadResource(SimpleDraweeView view, int resId) {
        if (view != null) {
            view.setActualImageResource(resId);
        }
    }

    /**
     * An animated image (webp or gif) that plays as soon as it is loaded.
     */
    public static void loadWebp(SimpleDraweeView view, String url) {
        if (view == null || url == null) {
            return;
        }
        view.setController(Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse(url))
            .setAutoPlayAnimations(true)
            .setOldController(view.getController())
            .build());
    }
}
