package com.android.photo.xjxx.app.clear;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the presenter's package-visible errorHandler after construction.
 */
public final class BraviRixPresenterInjector {
  public static void setErrorHandler(BraviRixPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
