/*
 * Assigns the given RxErrorHandler to the presenter's package-visible errorHandler field,
 * replacing any earlier value.
 */
package com.android.photo.xjxx.app.create.template;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
    public static void injectErrorHandler(TemplatePresenter presenter, RxErrorHandler rxErrorHandler) {
        presenter.errorHandler = rxErrorHandler;
    }
}
