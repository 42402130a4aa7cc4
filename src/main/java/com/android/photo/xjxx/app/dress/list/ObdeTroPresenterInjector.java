package com.android.photo.xjxx.app.dress.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ObdeTroPresenterInjector {
  /**
   * Sets the package-private errorHandler field after the presenter is constructed.
   */
  public static void injectErrorHandler(
      ObdeTroPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
