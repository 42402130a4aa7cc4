/*
 * Assigns an RxErrorHandler into a presenter's package-private errorHandler field after the
 * presenter has been constructed.
 */
package com.android.photo.xjxx.app.textvideo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
  public static void setErrorHandler(TextMakeVideoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
