/*
 * Sets MineModel's package-private Gson and Application fields directly, since its constructor
 * accepts only the repository manager.
 */
package com.android.photo.xjxx.app.mine;

import android.app.Application;

import com.google.gson.Gson;

public final class MineModelInjector {
  public static void injectGson(MineModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(MineModel instance, Application application) {
    instance.application = application;
  }
}
