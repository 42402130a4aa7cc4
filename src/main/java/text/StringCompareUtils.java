package text;

import kotlin.text.StringsKt;

/**
 * Blank and equality checks. The int argument marks parameters left at their default: bit 4 the
 * ignore-case flag (false).
 */
final class StringCompareUtils {
    static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    static boolean equalsText(String a, String b, boolean ignoreCase, int defaults, Object unused) {
        return StringsKt.equals(a, b, (defaults & 4) == 0 && ignoreCase);
    }
}
