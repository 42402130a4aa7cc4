package listener;

/**
 * Events of a shown reward video: shown, closed (with whether the reward was earned), failed.
 */
public interface RewardShowCallback {
    void onAdShow();

    void onAdClose(boolean adShow, boolean rewardVerify);

    void onError();
}
