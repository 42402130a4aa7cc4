package app.support;

import np.dcc.protect.EntryPoint;

import okhttp3.Request;

public class StringHelper {

    static {
        EntryPoint.stub(33);
    }

    public native static String escape(String input);

    public native static String normalize(String input);

    public native static String generateId();

    public native static String unescape(String input);

    public native static String valueOf(Object obj);

    public native static boolean isNumber(String input);

    public native static boolean isEmail(String input);

    public native static boolean isUrl(String input);

    public native static boolean isBlank(String input);

    /**
     * final on a static method only stops subclasses from hiding it.
     */
    public static final native String substring(String input, int start, int end);

    /**
     * Takes exactly two strings.
     */
    public native static String join(String first, String second);

    public native static String bodyToString(Request request);

    /**
     * Returns Object, so callers must cast the result to clazz themselves.
     */
    public native static Object parse(String json, Class clazz);
}
