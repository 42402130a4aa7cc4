/*
 * Assigns the RxErrorHandler to RepairProducePresenter's package-private errorHandler field, which
 * its subscribers are built with.
 */
package com.android.photo.xjxx.app.repair;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RepairProduceErrorHandlerInjector {
    public static void injectErrorHandler(RepairProducePresenter target, RxErrorHandler errorHandler) {
        target.errorHandler = errorHandler;
    }
}
