/*
 * Stand-in for the code protector's integrity check under its mangled name (np._u30e); the same check as
 * np.SecurityChecker: the app runs under its own application id.
 */
package np;

import android.content.Context;

public final class _u30e {

    private _u30e() {
    }

    public static boolean _̍(Context context) {
        return SecurityChecker.verify(context);
    }
}
