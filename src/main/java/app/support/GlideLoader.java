package app.support;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import np.dcc.Dex2C;
import np.dcc.protect.EntryPoint;

public class GlideLoader {

    static {
        EntryPoint.stub(87);
    }

    public native static void load(ImageView imageView, String url);

    /**
     * The caller supplies the RequestOptions.
     */
    public native static void loadWithOptions(ImageView imageView, String url, RequestOptions options);

    public native static void loadWithCallback(ImageView imageView, String url, DrawableCallback callback);

    public native static void loadAvatar(ImageView imageView, String url);

    public native static void loadThumbnail(ImageView imageView, String url);

    /**
     * The placeholder and error arguments are resource ids, not drawables.
     */
    public native static void loadPlaceholder(ImageView imageView, String url, int placeholderResId);

    public native static void loadWithError(ImageView imageView, String url, int errorResId);

    /**
     * This interface has a single method, so a lambda can implement it.
     */
    public interface DrawableCallback {

        @Dex2C
        void onDrawableReady(Drawable drawable);
    }

}
