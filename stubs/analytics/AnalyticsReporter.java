package analytics;

import android.util.Log;

/**
 * Stand-in for the app's third-party analytics service (not rebuilt): events, with an optional
 * value, go to the log once init has run.
 */
public class AnalyticsReporter {
    private static final String TAG = "AnalyticsReporter";
    private static final AnalyticsReporter INSTANCE = new AnalyticsReporter();
    private boolean initialized;

    public static AnalyticsReporter getInstance() {
        return INSTANCE;
    }

    public void init() {
        initialized = true;
    }

    public void reportEvent(String name) {
        reportEvent(name, null);
    }

    public void reportEvent(String name, Object value) {
        if (initialized) {
            Log.i(TAG, value == null ? name : name + " = " + value);
        }
    }
}
