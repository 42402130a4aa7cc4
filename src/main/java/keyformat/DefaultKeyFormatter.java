/*
 * Builds a key by joining the timestamp, the generation formatted by IntFormatter, the name and
 * the token with "|"; a null name or token appears as the text null.
 */
package keyformat;

import formatting.IntFormatter;

public class DefaultKeyFormatter implements KeyFormatter {
    public DefaultKeyFormatter() {
    }

    @Override
    public CharSequence format(long timestamp, int generation, String name, String token) {
        return Long.toString(timestamp)
                + "|"
                + IntFormatter.format(generation)
                + "|"
                + name
                + "|"
                + token;
    }
}
