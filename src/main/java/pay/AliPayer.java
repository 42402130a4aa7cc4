package pay;

/**
 * Told when a request succeeded, with its result.
 */
public interface AliPayer<T> {
    void onSuccess(T result);
}
