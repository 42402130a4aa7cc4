/*
 * Assigns a HomePresenter's rxErrorHandler field directly, for member injection after
 * construction.
 */
package com.android.photo.xjxx.app.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterInjector {
  public static void injectErrorHandler(HomePresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
