package callback;

/**
 * Receives the one result of an asynchronous step (device id, payment status, login number...).
 */
public interface OaidListener<T> {
    void onResult(T data);
}
