package com.android.photo.xjxx.app.hug.make;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorInjector {

    /**
     * Assigns the presenter's package-private error handler, which its request subscribers are
     * built with.
     */
    public static void setErrorHandler(HugMakePresenter target, RxErrorHandler value) {
        target.errorHandler = value;
    }
}
