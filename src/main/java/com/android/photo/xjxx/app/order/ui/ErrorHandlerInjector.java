/*
 * Writes the given RxErrorHandler straight into an OrderPresenter's errorHandler field.
 */
package com.android.photo.xjxx.app.order.ui;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ErrorHandlerInjector {
  public static void setErrorHandler(OrderPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
