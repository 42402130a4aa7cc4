/*
 * Writes an RxErrorHandler into the presenter's package-private errorHandler field, which
 * queryAbilityList hands to its subscriber.
 */
package com.android.photo.xjxx.app.aicreate.list;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
  public static void setErrorHandler(
      AiCreateListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
