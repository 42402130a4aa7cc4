/*
 * Assigns the given RxErrorHandler to the package-visible errorHandler field of a SearchPresenter.
 */
package com.android.photo.xjxx.app.search;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {

    public static void setErrorHandler(SearchPresenter presenter, RxErrorHandler errorHandler) {
        presenter.errorHandler = errorHandler;
    }

}
