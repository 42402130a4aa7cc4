package app.support;

/**
 * Numbers read from server texts such as "name,3"; anything unreadable counts as 0.
 */
public class NativeIntParser {

    private NativeIntParser() {
    }

    public static int parseInt(String text) {
        if (text == null) {
            return 0;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
