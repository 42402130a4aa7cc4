/*
 * Assigns the RxErrorHandler to a CameraMainPresenter's package-private field from outside its
 * constructor.
 */
package com.android.photo.xjxx.app.camera.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ErrorHandlerInjector {
    public static void injectErrorHandler(CameraMainPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
