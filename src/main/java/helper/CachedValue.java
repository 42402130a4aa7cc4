package helper;

/**
 * A value computed once, on the first get, from that call's arguments, then kept.
 */
public abstract class CachedValue<T> {
    private T value;
    private boolean computed;

    public abstract T compute(Object... args);

    public synchronized T get(Object... args) {
        if (!computed) {
            value = compute(args);
            computed = true;
        }
        return value;
    }
}
