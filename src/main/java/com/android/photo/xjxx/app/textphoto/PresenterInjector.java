package com.android.photo.xjxx.app.textphoto;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the injected error handler on a {@link PhotoMakePresenter}.
 */
public final class PresenterInjector {
    /**
     * Replaces any earlier handler; passing null leaves errorHandler null.
     */
    public static void injectErrorHandler(PhotoMakePresenter instance, RxErrorHandler rxErrorHandler) {
        instance.errorHandler = rxErrorHandler;
    }
}
