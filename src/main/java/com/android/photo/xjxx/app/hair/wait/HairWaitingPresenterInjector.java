/*
 * Assigns an RxErrorHandler to a HairWaitingPresenter's package-visible errorHandler field,
 * unchecked.
 */
package com.android.photo.xjxx.app.hair.wait;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HairWaitingPresenterInjector {

  public static void injectRxErrorHandler(HairWaitingPresenter receiver,
      RxErrorHandler rxErrorHandler) {
    receiver.errorHandler = rxErrorHandler;
  }
}
