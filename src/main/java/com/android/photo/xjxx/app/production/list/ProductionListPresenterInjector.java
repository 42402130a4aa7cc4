/*
 * Sets the presenter's package-visible error handler field so the RxErrorHandler can be supplied
 * after construction.
 */
package com.android.photo.xjxx.app.production.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProductionListPresenterInjector {
    public static void injectErrorHandler(ProductionListPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }
}
