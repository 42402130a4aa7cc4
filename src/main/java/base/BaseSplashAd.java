package base;

import android.app.Activity;

import ads.SplashAdHolder;
import listener.AdListener;

/**
 * What a splash ad platform's adapter shares: the screen it loads for, the accepted ad size, the
 * listener of its results, and whether it was destroyed.
 */
public abstract class BaseSplashAd {
    protected final String TAG = getClass().getSimpleName();
    protected Activity activity;
    protected AdListener<SplashAdHolder> listener;
    protected int width;
    protected int height;
    protected boolean destroyed;

    @SuppressWarnings("unchecked")
    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** Later results of a load are dropped. */
    public void destroy() {
        destroyed = true;
        listener = null;
        activity = null;
    }
}
