/*
 * Writes the RxErrorHandler straight into the presenter's errorHandler field, which therefore has
 * to be visible from this package.
 */
package com.android.photo.xjxx.app.main;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Injection helper for {@link MainPresenter}.
 */
public final class MainPresenterInjector {

  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
