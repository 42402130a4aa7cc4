/*
 * Sets the presenter's package-visible errorHandler, which loadPortraits passes to each
 * ErrorHandlingSubscriber it creates.
 */
package com.android.photo.xjxx.app.photography.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
    public static void injectErrorHandler(PhotographyHomePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
