// Stand-in for MVPArms' AppManager (com.jess.arms.integration): knows the activity in front.
package com.jess.arms.integration;

import android.app.Activity;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    /**
     * Keeps no activity list, unlike MVPArms, which keeps one.
     */
    private Activity mCurrentActivity;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }
}
