/*
 * Writes the given RxErrorHandler into the presenter's package-private field, so it can be
 * supplied after the presenter is constructed.
 */
package com.android.photo.xjxx.app.production.detail;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ErrorHandlerInjector {

    public static void setErrorHandler(ProductionDetailPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
