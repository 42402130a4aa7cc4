/*
 * Sets the presenter's package-private error handler from outside its constructor.
 */
package com.android.photo.xjxx.app.abilitylist.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
  public static void injectErrorHandler(AbilityListPresenter target, RxErrorHandler errorHandler) {
    target.errorHandler = errorHandler;
  }
}
