/*
 * Assigns the presenter's package-visible errorHandler field; only subscribers created after this
 * call use the new handler.
 */
package com.android.photo.xjxx.app.clear;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MagicClearPresenterInjector {
  public static void setErrorHandler(MagicClearPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
