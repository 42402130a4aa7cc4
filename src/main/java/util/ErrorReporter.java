package util;

import android.util.Log;

/**
 * Logs an error that a caller recovers from.
 */
public class ErrorReporter {
    public static void report(Throwable e) {
        Log.w("ErrorReporter", e);
    }
}
