package rc;

import android.util.Log;

/**
 * Stand-in for the vision SDK's logger (the SDK isn't served): a tag and a prefix, and warnings
 * to the platform log.
 */
public class d_2 {
    private final String tag;
    private final String prefix;

    public d_2(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }

    /** Logs a warning under this logger's tag. */
    public void f(String source, String message) {
        Log.w(tag, prefix + source + ": " + message);
    }
}
