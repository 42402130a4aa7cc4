/*
 * Writes the given RxErrorHandler straight into a DanceBrowserPresenter's package-visible
 * errorHandler field.
 */
package com.android.photo.xjxx.app.dance.browser;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DanceBrowserPresenterInjector {
  public static void injectErrorHandler(DanceBrowserPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
