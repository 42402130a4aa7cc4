/*
 * Assigns the given error handler to the presenter's errorHandler field, overwriting any earlier
 * value; a null handler is stored as is.
 */
package com.android.photo.xjxx.app.replace;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReplaceClothesPresenterInjector {
    public static void injectErrorHandler(final ReplaceClothesPresenter cyleLioPresenter, final RxErrorHandler errorHandler) {
        cyleLioPresenter.errorHandler = errorHandler;
    }
}
