package text;

import kotlin.text.StringsKt;

/**
 * Searching and replacing in text. The int argument marks parameters left at their default: for
 * containsText bit 2 is the ignore-case flag (false); for indexOfText bit 2 the start index (0)
 * and bit 4 the ignore-case flag (false). The replacements are case-sensitive.
 */
final class StringSearchUtils {
    static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase, int defaults, Object unused) {
        return StringsKt.contains(text, other, (defaults & 2) == 0 && ignoreCase);
    }

    static int indexOfText(CharSequence text, String other, int startIndex, boolean ignoreCase, int defaults, Object unused) {
        return StringsKt.indexOf(text, other, (defaults & 2) == 0 ? startIndex : 0, (defaults & 4) == 0 && ignoreCase);
    }

    /** Every oldChar replaced by replacement. */
    static String replaceChar(String text, char oldChar, String replacement, int defaults, Object unused) {
        return text.replace(String.valueOf(oldChar), replacement);
    }

    /** Every occurrence of target replaced by replacement. */
    static String replaceText(String text, String target, String replacement, int defaults, Object unused) {
        return text.replace(target, replacement);
    }

    /** The first oldChar replaced by replacement. */
    static String replaceFirstChar(String text, char oldChar, String replacement, int defaults, Object unused) {
        int index = text.indexOf(oldChar);
        return index < 0 ? text : text.substring(0, index) + replacement + text.substring(index + 1);
    }
}
