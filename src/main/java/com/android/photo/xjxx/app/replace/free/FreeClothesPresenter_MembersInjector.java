/*
 * Fills the presenter's package-private errorHandler field, which each of its requests later
 * passes to its subscriber.
 */
package com.android.photo.xjxx.app.replace.free;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FreeClothesPresenter_MembersInjector {

  public static void injectErrorHandler(FreeClothesPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
