package yc;

/**
 * Stand-in for the vision SDK's object wrapper (the SDK isn't served).
 */
public final class b_2 implements a_2 {
    private final Object wrapped;

    private b_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    /** Wraps the object. */
    public static a_2 t(Object object) {
        return new b_2(object);
    }
}
