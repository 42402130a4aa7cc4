/*
 * Sets the presenter's package-private errorHandler from outside; this works because both classes
 * share one package.
 */
package com.android.photo.xjxx.app.hair.detail;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HairDetailPresenterInjector {
    public static void injectErrorHandler(
            HairDetailPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
