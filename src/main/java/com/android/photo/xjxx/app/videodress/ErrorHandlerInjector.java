/*
 * Assigns the RxErrorHandler to a VideoDressPresenter's package-private field after the presenter
 * is constructed.
 */
package com.android.photo.xjxx.app.videodress;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ErrorHandlerInjector {
    public static void injectErrorHandler(VideoDressPresenter instance, RxErrorHandler rxErrorHandler) {
        instance.mErrorHandler = rxErrorHandler;
    }
}
