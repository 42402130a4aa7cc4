/*
 * Writes MinePresenter's package-private errorHandler field, which its constructor does not take.
 */
package com.android.photo.xjxx.app.mine;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterInjector {
  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
