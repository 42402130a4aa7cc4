/*
 * Holds the SplashView it was built with and hands out that view and the model as bindings.
 */
package app.splash;

import com.android.photo.xjxx.app.splash.BzSplashModel;

public class SplashModule {
    private SplashView view;

    /**
     * This compiles only because BzSplashModel implements SplashApi; the model is returned
     * unchanged.
     */
    SplashApi adaptToService(BzSplashModel model) {
        return model;
    }

    public SplashModule(SplashView view) {
        this.view = view;
    }

    SplashView getView() {
        return view;
    }
}
