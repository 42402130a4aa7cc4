/*
 * Stores the given RxErrorHandler in the presenter's package-private field, which its request
 * subscribers then use.
 */
package com.android.photo.xjxx.app.common;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerBinder {
  public static void bindErrorHandler(CommonProducePresenter $Presenter,
      RxErrorHandler $ErrorHandler) {
    $Presenter.mErrorHandler = $ErrorHandler;
  }
}
