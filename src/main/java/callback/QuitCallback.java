package callback;

/**
 * Called once when a dialog or a login flow is done.
 */
public interface QuitCallback {
    void callback();
}
