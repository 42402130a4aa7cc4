/*
 * Assigns the presenter's package-private errorHandler from outside its constructor, before any
 * request uses it.
 */
package com.android.photo.xjxx.app.photography.detail;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
  public static void setErrorHandler(PhotographyDetailPresenter instance, RxErrorHandler rxErrorHandler) {
    instance.errorHandler = rxErrorHandler;
  }
}
