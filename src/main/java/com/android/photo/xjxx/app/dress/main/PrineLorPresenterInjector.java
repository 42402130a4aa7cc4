package com.android.photo.xjxx.app.dress.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrineLorPresenterInjector {

    /**
     * Writes mErrorHandler directly. The instance must not be null.
     */
    public static void setErrorHandler(PrineLorPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
