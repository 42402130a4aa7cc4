/*
 * Static setter that writes a VrbtListPresenter's RxErrorHandler field directly, without any
 * checks.
 */
package com.android.photo.xjxx.app.operator;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VrbtListPresenterInjector {

    public static void setErrorHandler(VrbtListPresenter instance, RxErrorHandler errorHandler) {
        instance.rxErrorHandler = errorHandler;
    }
}
