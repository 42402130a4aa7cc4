/*
 * Static setters store an Application and a Gson directly into a UserInfoModel's package-visible
 * fields after construction.
 */
package com.android.photo.xjxx.app.user.userinfo;

import android.app.Application;

import com.google.gson.Gson;

public final class UserInfoModelInjector {
  public static void setApplication(UserInfoModel instance, Application application) {
    instance.application = application;
  }

  public static void setGson(UserInfoModel instance, Gson gson) {
    instance.gson = gson;
  }
}
