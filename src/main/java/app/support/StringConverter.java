package app.support;

import np.dcc.protect.EntryPoint;

/**
 * Static only, with no fields, so conversions keep no state between calls.
 */
public class StringConverter {

    static {
        EntryPoint.stub(80);
    }

    public native static String convert(String input);
}
