package app.support;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import np.dcc.protect.EntryPoint;

import okhttp3.Request;

import okio.Buffer;

public class StringHelper {

    static {
        EntryPoint.stub(33);
    }

    public static String escape(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLEncoder.encode(input, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return input;
        }
    }

    public static String normalize(String input) {
        return input == null ? "" : input.replaceAll("[\\s-]", "");
    }

    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String unescape(String input) {
        if (input == null) {
            return "";
        }
        try {
            return URLDecoder.decode(input, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return input;
        }
    }

    public static String valueOf(Object obj) {
        return obj == null ? "" : String.valueOf(obj);
    }

    public static boolean isNumber(String input) {
        return input != null && input.matches("-?\\d+(\\.\\d+)?");
    }

    public static boolean isEmail(String input) {
        return input != null && input.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }

    public static boolean isUrl(String input) {
        return input != null && input.matches("(?i)https?://[^\\s/$.?#][^\\s]*");
    }

    public static boolean isValid(String input) {
        return isNotBlank(input);
    }

    public static boolean isBlank(String input) {
        return input == null || input.trim().isEmpty();
    }

    /**
     * final on a static method only stops subclasses from hiding it.
     */
    public static final String substring(String input, int start, int end) {
        if (input == null) {
            return "";
        }
        int from = Math.max(0, Math.min(start, input.length()));
        return input.substring(from, Math.max(from, Math.min(end, input.length())));
    }

    /**
     * Takes exactly two strings.
     */
    public static String join(String first, String second) {
        return valueOf(first) + valueOf(second);
    }

    public static String bodyToString(Request request) {
        if (request == null || request.body() == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Returns Object, so callers must cast the result to clazz themselves.
     */
    public static Object parse(String json, Class clazz) {
        if (isBlank(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isNotBlank(String input) {
        return !isBlank(input);
    }

    public static boolean isEmpty(String input) {
        return input == null || input.isEmpty();
    }

    public static boolean isNotEmpty(String input) {
        return !isEmpty(input);
    }

    /**
     * The value of one query parameter of a URL, or "" when the URL has none of that name.
     */
    public static String getUrlParam(String url, String name) {
        if (isEmpty(url) || isEmpty(name) || url.indexOf('?') < 0) {
            return "";
        }
        for (String pair : url.substring(url.indexOf('?') + 1).split("[&#]")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }

    /**
     * Keeps the first keepStart and last keepEnd characters and stars the rest, e.g. a phone
     * number with its middle digits hidden.
     */
    public static String mask(String input, int keepStart, int keepEnd) {
        if (input == null || input.length() <= keepStart + keepEnd) {
            return input;
        }
        StringBuilder sb = new StringBuilder(input.substring(0, keepStart));
        for (int i = keepStart; i < input.length() - keepEnd; i++) {
            sb.append('*');
        }
        return sb.append(input.substring(input.length() - keepEnd)).toString();
    }

    /**
     * Splits an 11-digit mobile number into groups of 3, 4 and 4 digits: "138 1234 5678".
     */
    public static String formatMobile(String mobile) {
        String digits = normalize(mobile);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 7) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * The request's signature: MD5 of its URL and body text.
     */
    public static String getSign(Request request) {
        return NativeCrypto.md5((request.url().toString() + bodyToString(request)).getBytes(StandardCharsets.UTF_8));
    }
}
