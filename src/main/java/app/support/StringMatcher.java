package app.support;

import np.dcc.protect.EntryPoint;

/**
 * Static methods only, with no fields, so concurrent calls share no state.
 */
public class StringMatcher {

    static {
        EntryPoint.stub(36);
    }

    public static boolean isAlpha(String input) {
        return input != null && !input.isEmpty() && input.matches("[A-Za-z]+");
    }

    public static boolean isNumeric(String input) {
        return input != null && !input.isEmpty() && input.matches("\\d+");
    }
}
