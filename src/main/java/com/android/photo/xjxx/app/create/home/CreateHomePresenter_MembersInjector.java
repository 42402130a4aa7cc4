/*
 * Assigns the presenter's package-private rxErrorHandler, which queryHomeFunctionList hands to its
 * subscriber.
 */
package com.android.photo.xjxx.app.create.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CreateHomePresenter_MembersInjector {
  public static void injectRxErrorHandler(CreateHomePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
