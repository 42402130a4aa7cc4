/*
 * Writes the given RxErrorHandler into a presenter's package-private errorHandler field, which its
 * constructor does not take.
 */
package com.android.photo.xjxx.app.create.operation;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ErrorHandlerInjector {
  public static void setErrorHandler(TemplateOperationPresenter target, RxErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }
}
