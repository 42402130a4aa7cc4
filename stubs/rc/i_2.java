package rc;

/**
 * Stand-in for the vision SDK's argument check (the SDK isn't served).
 */
public final class i_2 {
    private i_2() {
    }

    /** The value itself; a null throws. */
    public static <T> T g(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
