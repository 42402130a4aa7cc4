/*
 * Assigns the presenter's package-private errorHandler field from outside the presenter's
 * constructor.
 */
package com.android.photo.xjxx.app.time;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TimeProducePresenterInjector {
  public static void setErrorHandler(TimeProducePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
