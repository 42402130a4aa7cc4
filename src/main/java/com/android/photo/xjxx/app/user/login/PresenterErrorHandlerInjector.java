/*
 * Sets a login presenter's package-private error-handler field directly, outside its constructor.
 */
package com.android.photo.xjxx.app.user.login;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterErrorHandlerInjector {
  public static void injectErrorHandler(UserLoginPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
