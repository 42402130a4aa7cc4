/*
 * Sets AbilityHomeListPresenter's package-visible errorHandler field, since its constructor takes
 * only model and view.
 */
package com.android.photo.xjxx.app.abilitylist.home;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbilityHomePresenterInjector {
  public static void injectErrorHandler(
      AbilityHomeListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }
}
