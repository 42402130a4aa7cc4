/*
 * Sets the presenter's errorHandler field directly, for use by dependency injection.
 */
package com.android.photo.xjxx.app.emote;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class EmoteProducePresenterInjector {


  public static void injectErrorHandler(EmoteProducePresenter emoteProducePresenter,
      RxErrorHandler errorHandler) {
    emoteProducePresenter.errorHandler = errorHandler;
  }
}
