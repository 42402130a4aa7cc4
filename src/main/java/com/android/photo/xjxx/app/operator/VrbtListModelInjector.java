/*
 * Static setters that write a VrbtListModel's Application and Gson fields directly, with no null
 * check on either argument.
 */
package com.android.photo.xjxx.app.operator;

import android.app.Application;

import com.google.gson.Gson;

public final class VrbtListModelInjector {

    public static void setApplication(VrbtListModel instance, Application application) {
        instance.application = application;
    }

    public static void setGson(VrbtListModel instance, Gson gson) {
        instance.gson = gson;
    }
}
