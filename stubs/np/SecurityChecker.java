/*
 * Stand-in for the code protector's integrity check (np.SecurityChecker), called at the start of each screen's
 * onCreate; a false answer ends the process. The protector's native check can't be had: this one checks what can be
 * checked here, that the app runs as itself, under its own application id. Nothing passes it otherwise.
 */
package np;

import android.content.Context;

public final class SecurityChecker {

    /** The application id the app is built and installed under. */
    static final String APPLICATION_ID = "com.bramerel.xjxx";

    private SecurityChecker() {
    }

    public static boolean verify(Context context) {
        return context != null && APPLICATION_ID.equals(context.getPackageName())
            && APPLICATION_ID.equals(context.getApplicationInfo().packageName);
    }

    public static boolean check(Context context) {
        return verify(context);
    }

    public static boolean checkSecure(Context context) {
        return verify(context);
    }

    public static boolean isAllowed(Context context) {
        return verify(context);
    }

    public static boolean isSecure(Context context) {
        return verify(context);
    }

    public static boolean _̍(Context context) {
        return verify(context);
    }
}
