/*
 * Assigns the given RxErrorHandler directly into a presenter's package-private rxErrorHandler
 * field.
 */
package com.android.photo.xjxx.app.photovideo;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PresenterInjector {
  public static void setRxErrorHandler(VideoMakePresenter instance, RxErrorHandler rxErrorHandler) {
    instance.rxErrorHandler = rxErrorHandler;
  }
}
