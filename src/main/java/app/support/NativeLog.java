/*
 * Static wrappers over android.util.Log for debug, info and error output. The one-argument debug
 * uses a fixed default tag.
 */
package app.support;

import android.util.Log;

/**
 * The app's debug log: every message goes to logcat under its tag.
 */
public class NativeLog {

    private static final String TAG = "xjxx";

    private NativeLog() {
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
