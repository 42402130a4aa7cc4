// Stand-in for the analytics SDK's MobclickAgent (not rebuilt): the signed-in account goes to the
// log.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public static void onProfileSignIn(String userId) {
        Log.i("MobclickAgent", "profile sign-in " + userId);
    }
}
