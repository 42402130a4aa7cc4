package callback;

/**
 * Success with a value, or an error message.
 */
public interface ResultCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
