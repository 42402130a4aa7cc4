/*
 * A static facade whose methods pass their arguments unchanged to AppendUtils, StringCompareUtils
 * or StringSearchUtils and return the results unchanged. The extra int and Object parameters are
 * only passed through; what they mean is decided by the delegates.
 */
package text;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

public final class StringUtils extends StringUtilsBase {

    /**
     * Any IOException from writing to the Appendable reaches the caller.
     */
    public static void appendValue(Appendable sb, Object value, Function1 idx) throws IOException {
        AppendUtils.appendValue(sb, value, idx);
    }

    public static boolean isBlank(CharSequence charSequence) {
        return StringCompareUtils.isBlank(charSequence);
    }

    public static boolean equalsText(String str, String str2, boolean z, int i, Object obj) {
        return StringCompareUtils.equalsText(str, str2, z, i, obj);
    }

    public static boolean containsText(CharSequence charSequence, CharSequence charSequence2, boolean z, int i, Object obj) {
        return StringSearchUtils.containsText(charSequence, charSequence2, z, i, obj);
    }

    /**
     * Returns the delegate's int result unchanged.
     */
    public static int indexOfText(CharSequence charSequence, String str, int i, boolean z, int i2, Object obj) {
        return StringSearchUtils.indexOfText(charSequence, str, i, z, i2, obj);
    }

    public static String replaceChar(String str, char c, String str2, int i, Object obj) {
        return StringSearchUtils.replaceChar(str, c, str2, i, obj);
    }

    public static String replaceText(String str, String str2, String str3, int i, Object obj) {
        return StringSearchUtils.replaceText(str, str2, str3, i, obj);
    }

    public static String replaceFirstChar(String str, char c, String str2, int i, Object obj) {
        return StringSearchUtils.replaceFirstChar(str, c, str2, i, obj);
    }
}
