/*
 * A static setter stores an RxErrorHandler into a UserInfoPresenter's package-visible errorHandler
 * field.
 */
package com.android.photo.xjxx.app.user.userinfo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserInfoPresenterInjector {
  public static void setErrorHandler(UserInfoPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
