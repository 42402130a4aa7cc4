/*
 * Extends IView with seven callbacks; onSuccess and onConfigError carry a string, and the rest
 * take no arguments.
 */
package app.splash;

import com.jess.arms.mvp.IView;

public interface SplashView extends IView {

    void onConfigFailed();
    void goToMain2();
    void onSuccess(String code);
    void onConfigReady();
    void onConfigError(String description);
    void onLoadTimeout();
    void onReadPolicy();
}
