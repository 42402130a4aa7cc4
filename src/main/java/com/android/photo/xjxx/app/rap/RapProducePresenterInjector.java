/*
 * Assigns the presenter's package-private errorHandler field, which its constructor leaves unset.
 */
package com.android.photo.xjxx.app.rap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injects the error handler into RapProducePresenter.
 */
public final class RapProducePresenterInjector {
  public static void injectErrorHandler(
      RapProducePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
