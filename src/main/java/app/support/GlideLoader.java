package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import np.dcc.Dex2C;
import np.dcc.protect.EntryPoint;

public class GlideLoader {

    static {
        EntryPoint.stub(87);
    }

    public static void load(ImageView imageView, String url) {
        if (isUsable(imageView)) {
            Glide.with(imageView).load(url).into(imageView);
        }
    }

    /**
     * The caller supplies the RequestOptions.
     */
    public static void loadWithOptions(ImageView imageView, String url, RequestOptions options) {
        if (isUsable(imageView)) {
            Glide.with(imageView).load(url).apply(options).into(imageView);
        }
    }

    public static void loadWithCallback(ImageView imageView, String url, DrawableCallback callback) {
        if (isUsable(imageView)) {
            Glide.with(imageView).load(url).listener(new DrawableListener(callback)).into(imageView);
        }
    }

    public static void loadAvatar(ImageView imageView, String url) {
        loadWithOptions(imageView, url, RequestOptions.circleCropTransform());
    }

    public static void loadThumbnail(ImageView imageView, String url) {
        if (isUsable(imageView)) {
            Glide.with(imageView).load(url).thumbnail(0.1f).centerCrop().into(imageView);
        }
    }

    /**
     * The placeholder and error arguments are resource ids, not drawables.
     */
    public static void loadPlaceholder(ImageView imageView, String url, int placeholderResId) {
        loadWithOptions(imageView, url, new RequestOptions().placeholder(placeholderResId));
    }

    public static void loadWithError(ImageView imageView, String url, int errorResId) {
        loadWithOptions(imageView, url, new RequestOptions().error(errorResId));
    }

    /**
     * Centre-cropped with corners rounded by radiusDp.
     */
    public static void loadRounded(ImageView imageView, String url, int radiusDp) {
        loadWithOptions(imageView, url, new RequestOptions().transform(new CenterCrop(),
            new RoundedCorners(Math.max(1, ScreenMetrics.dpToPx(radiusDp)))));
    }

    /**
     * Glide refuses a view whose activity is already gone.
     */
    private static boolean isUsable(ImageView imageView) {
        if (imageView == null) {
            return false;
        }
        Context context = imageView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !((Activity) context).isDestroyed();
    }

    /**
     * This interface has a single method, so a lambda can implement it.
     */
    public interface DrawableCallback {

        @Dex2C
        void onDrawableReady(Drawable drawable);
    }

}
