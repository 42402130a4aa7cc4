/*
 * Sets the RxErrorHandler on a CartoonProducePresenter by writing its package-private errorHandler
 * field directly.
 */
package com.android.photo.xjxx.app.cartoon;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerBinder {

    public static void injectErrorHandler(CartoonProducePresenter instance, RxErrorHandler handler) {
        instance.errorHandler = handler;
    }
}
