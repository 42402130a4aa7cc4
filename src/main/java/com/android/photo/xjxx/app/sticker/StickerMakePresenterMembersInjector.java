/*
 * Assigns the presenter's package-private errorHandler from outside its class, so an injector can
 * supply the RxErrorHandler after construction.
 */
package com.android.photo.xjxx.app.sticker;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StickerMakePresenterMembersInjector {
  public static void injectErrorHandler(StickerMakePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
