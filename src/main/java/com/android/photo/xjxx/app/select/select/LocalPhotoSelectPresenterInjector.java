/*
 * Sets a presenter's package-private errorHandler from outside the class as a separate
 * member-injection step.
 */
package com.android.photo.xjxx.app.select.select;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LocalPhotoSelectPresenterInjector {

    public static void injectErrorHandler(LocalPhotoSelectPresenter object, RxErrorHandler rxErrorHandler) {
        object.errorHandler = rxErrorHandler;
    }

}
