package app.support;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import np.dcc.protect.EntryPoint;

/**
 * Holds the callback given at construction, final and set once.
 */
class DrawableListener implements RequestListener<Drawable> {

    final GlideLoader.DrawableCallback callback;

    static {
        EntryPoint.stub(85);
    }

    DrawableListener(GlideLoader.DrawableCallback callback) {
        this.callback = callback;
    }

    /**
     * In Glide, returning true means this listener handled the event, and Glide then leaves the
     * target untouched.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    /**
     * Returning true here likewise stops Glide from setting the resource on the target.
     */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (callback != null) {
            callback.onDrawableReady(resource);
        }
        return false;
    }
}
