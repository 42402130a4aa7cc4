/*
 * Sets a DanceProducePresenter's rxErrorHandler field directly, so that field must stay visible to
 * this package.
 */
package com.android.photo.xjxx.app.dance;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterInjector {
  public static void injectErrorHandler(
      DanceProducePresenter targetClass, RxErrorHandler errorHandler) {
    targetClass.rxErrorHandler = errorHandler;
  }
}
