package jc;

/**
 * Stand-in for the media player library's assertions (obfuscated name kept): a failed argument
 * check throws IllegalArgumentException.
 */
public final class a_2 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
