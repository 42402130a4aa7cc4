/*
 * Static helper that sets the package-private errorHandler field of a given
 * TemplateSaveSuccessPresenter.
 */
package com.android.photo.xjxx.app.create.success;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterMembersInjector   {
  public static void injectErrorHandler(
      TemplateSaveSuccessPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

}
