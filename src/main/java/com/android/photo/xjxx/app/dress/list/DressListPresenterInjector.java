/*
 * Assigns a DressListPresenter's package-private errorHandler from outside its constructor; this
 * must happen before the presenter issues requests.
 */
package com.android.photo.xjxx.app.dress.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DressListPresenterInjector {
  public static void injectErrorHandler(
      DressListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
