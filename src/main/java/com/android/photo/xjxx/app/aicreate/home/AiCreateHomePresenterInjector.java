/*
 * Writes the RxErrorHandler into the presenter's package-visible field; the Dagger component calls
 * this right after creating each presenter.
 */
package com.android.photo.xjxx.app.aicreate.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AiCreateHomePresenterInjector {
  public static void injectErrorHandler(AiCreateHomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
