package app.support;

import np.dcc.protect.EntryPoint;

/**
 * Static methods only, with no fields, so concurrent calls share no state.
 */
public class StringMatcher {

    static {
        EntryPoint.stub(36);
    }

    public static native boolean isAlpha(String input);

    public static native boolean isNumeric(String input);
}
