// Stand-in for MVPArms' ArmsUtils (com.jess.arms.utils): the helpers that the app calls.
package com.jess.arms.utils;

import android.content.Context;
import android.content.Intent;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Starts the activity from the one in front.
     */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().getCurrentActivity().startActivity(intent);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
