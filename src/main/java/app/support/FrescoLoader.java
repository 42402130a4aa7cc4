package app.support;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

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

    public native static void init(Context context);

    /**
     * Every load method takes the target SimpleDraweeView first, followed by a uri, path, url or
     * resource id.
     */
    public native static void loadUri(SimpleDraweeView view, Uri uri);

    public native static void loadFile(SimpleDraweeView view, String filePath);

    public native static void loadUrl(SimpleDraweeView view, String url);

    public native static void loadLocalResource(SimpleDraweeView view, int resId);

    public native static void loadResource(SimpleDraweeView view, int resId);
}
