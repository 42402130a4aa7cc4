/*
 * Assigns the RxErrorHandler to the presenter's package-private field, which is why this class
 * sits in the presenter's package.
 */
package com.android.photo.xjxx.app.hair.auto;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HairCheckPresenterInjector {
  public static void injectErrorHandler(HairCheckPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }
}
