package app.support;

import np.dcc.protect.EntryPoint;

/**
 * Static only, with no fields, so calls keep no state between them.
 */
public class StringTransform {

    static {
        EntryPoint.stub(82);
    }

    public native static String encode(String input);

    public native static String decode(String input);
}
