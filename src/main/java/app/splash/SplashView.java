package app.splash;

import com.jess.arms.mvp.IView;

/**
 * Callbacks the splash presenter uses to drive the splash screen.
 */
public interface SplashView extends IView {

    void showError();
    void goToMain();
    void onSuccess(String code);
    void onConfigLoaded();
}
