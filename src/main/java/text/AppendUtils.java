package text;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

/**
 * Appends one value as text: through the transform when one is given, else a char sequence or
 * char as it is, anything else by its string value.
 */
final class AppendUtils {
    @SuppressWarnings("unchecked")
    static void appendValue(Appendable sb, Object value, Function1 transform) throws IOException {
        if (transform != null) {
            sb.append((CharSequence) transform.invoke(value));
        } else if (value == null || value instanceof CharSequence) {
            sb.append((CharSequence) value);
        } else if (value instanceof Character) {
            sb.append((Character) value);
        } else {
            sb.append(String.valueOf(value));
        }
    }
}
