package callback;

/**
 * The two answers of a confirm dialog (VIP notice, reward-ad offer, VIP renewal).
 */
public interface ActionCallback {
    void cancel();

    void onConfirm();
}
