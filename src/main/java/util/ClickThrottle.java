package util;

import android.os.SystemClock;

/**
 * Drops repeated taps: a tap passes only when the given time (ms) has gone by since the last tap
 * that passed.
 */
public class ClickThrottle {
    private static final long DEFAULT_INTERVAL = 1000;
    private static Long lastClickTime;

    public static boolean canClick() {
        return canClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean canClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != null && now - lastClickTime < interval) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
