/*
 * Writes the error handler straight into the presenter's package-visible field, after the
 * presenter has been constructed.
 */
package com.android.photo.xjxx.app.background;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ReplaceBackgroundPresenter_MembersInjector{

  public static void injectErrorHandler(ReplaceBackgroundPresenter instance,
      RxErrorHandler errorHandler) {
    instance.rxErrorHandler = errorHandler;
  }
}
