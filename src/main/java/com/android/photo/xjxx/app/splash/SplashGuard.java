package com.android.photo.xjxx.app.splash;

/**
 * Guards read by the call wrappers of MainHelper and SplashCompat.
 */
public class SplashGuard {
    /**
     * Read by MainHelper.guardMask(); with 0 that guard is negative.
     */
    public static int guardKey = 0;

    public static int guardState() {
        return -1;
    }

    public static int splashState() {
        return -1;
    }
}
