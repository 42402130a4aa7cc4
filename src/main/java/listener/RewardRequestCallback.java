package listener;

/**
 * Whether a reward video could be requested for an ad slot.
 */
public interface RewardRequestCallback {
    void onSuccess();

    void onError();
}
