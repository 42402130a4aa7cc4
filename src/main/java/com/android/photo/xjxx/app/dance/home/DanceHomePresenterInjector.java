/*
 * Writes the given RxErrorHandler straight into a DanceHomePresenter's package-visible
 * errorHandler field.
 */
package com.android.photo.xjxx.app.dance.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DanceHomePresenterInjector {
  public static void injectErrorHandler(DanceHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
