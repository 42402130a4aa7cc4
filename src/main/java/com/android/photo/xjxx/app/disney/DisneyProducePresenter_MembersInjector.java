/*
 * Sets the RxErrorHandler on an existing DisneyProducePresenter's package-visible errorHandler
 * field.
 */
package com.android.photo.xjxx.app.disney;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DisneyProducePresenter_MembersInjector {
  public static void injectErrorHandler(DisneyProducePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
