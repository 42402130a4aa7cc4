/*
 * Stand-in for the code protector's integrity check (guard.SecurityChecker); the same check as
 * np.SecurityChecker: the app runs under its own application id.
 */
package guard;

import android.content.Context;

public final class SecurityChecker {

    private SecurityChecker() {
    }

    public static boolean check(Context context) {
        return np.SecurityChecker.verify(context);
    }
}
