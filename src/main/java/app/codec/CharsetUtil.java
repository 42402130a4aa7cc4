/*
 * Converts between strings and byte arrays in a named charset, with UTF-8 shortcuts. A null input
 * gives a null result in each direction. An unknown charset name becomes an unchecked
 * IllegalStateException whose message starts with that name, so callers need no checked-exception
 * handling.
 */
package app.codec;

import java.io.UnsupportedEncodingException;

public class CharsetUtil {
    public CharsetUtil() {
    }

    public static byte[] encode(String value, String charsetName) {
        if(value == null) {
            return null;
        } else {
            try {
                // getBytes with a charset name throws the checked UnsupportedEncodingException
                // when the runtime lacks that charset; it is rethrown below as unchecked.
                return value.getBytes(charsetName);
            } catch (UnsupportedEncodingException e) {
                throw encodingException(charsetName, e);
            }
        }
    }

    public static byte[] encodeUtf8(String value) {
        return encode(value, "UTF-8");
    }

    private static IllegalStateException encodingException(String charsetName, UnsupportedEncodingException e) {
        return new IllegalStateException(charsetName + ": " + e);
    }

    public static String decode(byte[] bytes, String charsetName) {
        if(bytes == null) {
            return null;
        } else {
            try {
                return new String(bytes, charsetName);
            } catch (UnsupportedEncodingException e) {
                throw encodingException(charsetName, e);
            }
        }
    }

    public static String decodeUtf8(byte[] bytes) {
        return decode(bytes, "UTF-8");
    }
}
