/*
 * Assigns an RxErrorHandler to a DressMainPresenter's errorHandler field; a null instance throws
 * NullPointerException.
 */
package com.android.photo.xjxx.app.dress.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DressMainPresenterInjector {

    public static void setErrorHandler(DressMainPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
