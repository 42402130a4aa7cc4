package app.support;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import np.dcc.protect.EntryPoint;

/**
 * Static only, with no fields, so conversions keep no state between calls.
 */
public class StringConverter {

    static {
        EntryPoint.stub(80);
    }

    public static String convert(String input) {
        // Texts from the carrier page arrive URL-encoded; a malformed one throws.
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
