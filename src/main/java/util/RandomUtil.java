/*
 * Builds each string from characters drawn uniformly and independently from 62 letters and digits
 * by one shared SecureRandom.
 */
package util;

import java.security.SecureRandom;

/**
 * Random strings of letters and digits (keys).
 */
public class RandomUtil {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String generate(int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // The index runs from 0 to 61; length 0 returns an empty string, and a negative length
            // makes the StringBuilder constructor throw.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
