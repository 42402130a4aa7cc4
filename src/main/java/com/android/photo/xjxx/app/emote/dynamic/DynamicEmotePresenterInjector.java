/*
 * Assigns the presenter's package-private errorHandler field from outside, because the presenter's
 * constructor takes no handler.
 */
package com.android.photo.xjxx.app.emote.dynamic;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DynamicEmotePresenterInjector {
  public static void injectErrorHandler(DynamicEmotePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
