/*
 * Assigns the RxErrorHandler to a CameraResultPresenter's package-private field, which its
 * subscribers then use.
 */
package com.android.photo.xjxx.app.camera.result;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CameraResultErrorHandlerInjector {
    public static void injectErrorHandler(CameraResultPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
