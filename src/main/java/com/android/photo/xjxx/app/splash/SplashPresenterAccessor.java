/*
 * Writes the given RxErrorHandler straight into the presenter's errorHandler field; a null
 * presenter throws NullPointerException, while a null handler is stored as is.
 */
package com.android.photo.xjxx.app.splash;


import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injection helper for {@link BzSplashPresenter}.
 */
public final class SplashPresenterAccessor {
    public static void setErrorHandler(BzSplashPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
