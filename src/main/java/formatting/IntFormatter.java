package formatting;

/**
 * Decimal text of an int in key parts.
 */
public class IntFormatter {
    public static String format(int value) {
        return Integer.toString(value);
    }
}
