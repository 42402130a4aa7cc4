/*
 * Sets the presenter's package-visible error handler field from outside, without going through a
 * constructor.
 */
package com.android.photo.xjxx.app.hug.produce;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HugProducePresenterInjector {
  public static void injectErrorHandler(HugProducePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
