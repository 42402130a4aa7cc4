/*
 * Stand-in for the code protector's integrity check (security.SecurityChecker); the same check as
 * np.SecurityChecker: the app runs under its own application id.
 */
package security;

import android.content.Context;

public final class SecurityChecker {

    private SecurityChecker() {
    }

    public static boolean verify(Context context) {
        return np.SecurityChecker.verify(context);
    }

    public static boolean isSafe(Context context) {
        return np.SecurityChecker.verify(context);
    }

    public static boolean checkSafe(Context context) {
        return np.SecurityChecker.verify(context);
    }
}
