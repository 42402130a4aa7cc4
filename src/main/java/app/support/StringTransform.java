package app.support;

import android.util.Base64;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import np.dcc.protect.EntryPoint;

/**
 * Static only, with no fields, so calls keep no state between them.
 */
public class StringTransform {

    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    static {
        EntryPoint.stub(82);
    }

    public static String encode(String input) {
        return input == null ? "" : Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String input) {
        return input == null ? "" : new String(Base64.decode(input, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * The first web address in a text such as a shared message, or "" when it holds none.
     */
    public static String extractUrl(String text) {
        if (text == null) {
            return "";
        }
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * Where the address redirects to (its Location), or the address itself when it answers
     * without a redirect. Blocks on the network: call it off the main thread.
     */
    public static String getRedirectUrl(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (code >= 300 && code < 400 && location != null) {
                return new URL(new URL(url), location).toString();
            }
            return url;
        } finally {
            connection.disconnect();
        }
    }
}
