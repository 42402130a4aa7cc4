package config;

/**
 * A switch given as a number: any value other than 0 turns it on.
 */
public class AdConfig {
    public static boolean isEnabled(int value) {
        return value != 0;
    }
}
