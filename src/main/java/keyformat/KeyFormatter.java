/*
 * Turns a timestamp, generation, name and token into one key.
 */
package keyformat;

public interface KeyFormatter {
    CharSequence format(long timestamp, int generation, String name, String token);
}
