/*
 * Sets an RxErrorHandler directly on an existing DanceListPresenter's package-visible errorHandler
 * field.
 */
package com.android.photo.xjxx.app.dance.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DanceListPresenter_MembersInjector {
  public static void injectErrorHandler(DanceListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
