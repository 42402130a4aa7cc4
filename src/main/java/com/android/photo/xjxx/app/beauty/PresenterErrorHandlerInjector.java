/*
 * Sets the presenter's package-private errorHandler field, which its constructor does not take.
 */
package com.android.photo.xjxx.app.beauty;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
    public static void injectErrorHandler(BeautyProducePresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
