/*
 * Stores the RxErrorHandler into the presenter's package-private field, which every request's
 * subscriber passes on when it is built.
 */
package com.android.photo.xjxx.app.create.produce;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ErrorHandlerInjector {
    public static void injectErrorHandler(TemplateProducePresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
