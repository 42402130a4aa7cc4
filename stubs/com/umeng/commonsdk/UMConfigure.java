// Stand-in for the analytics SDK's UMConfigure (the served com.umeng.umsdk:common 9.8.9 doesn't
// pass the JVM's bytecode verification under Robolectric, and analytics is not rebuilt): init
// records that the SDK was started.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static boolean isInit;

    public static void init(Context context, int deviceType, String pushSecret) {
        isInit = true;
        Log.i("UMConfigure", "init, device type " + deviceType);
    }
}
