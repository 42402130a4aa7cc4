/*
 * Sets the RxErrorHandler that each PhotographyResultPresenter subscriber is built with, by
 * writing the presenter's package-private field directly.
 */
package com.android.photo.xjxx.app.photography.result;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
    public static void injectErrorHandler(PhotographyResultPresenter photographyResultPresenter, RxErrorHandler rxErrorHandler) {
        photographyResultPresenter.errorHandler = rxErrorHandler;
    }
}
