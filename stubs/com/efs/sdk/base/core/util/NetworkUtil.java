package com.efs.sdk.base.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the analytics SDK's network helper (the SDK isn't served): the active network's
 * type name, and whether one is connected.
 */
public class NetworkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /** "WIFI", "MOBILE"..., or "" when there is no network. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info == null ? "" : info.getTypeName();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }
}
