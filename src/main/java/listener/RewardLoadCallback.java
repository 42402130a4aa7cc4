package listener;

import ads.RewardAdHolder;

/**
 * Events of the reward video waterfall, sent by RewardAdLoader to RewardAdManager.
 */
public interface RewardLoadCallback {
    void onPreloadRequestAd();

    void onPreloadAdReady(RewardAdHolder ad);

    void onPreloadAdLoaded();

    void onPreloadAdShow();

    void onPreloadAdClose(boolean adShow, boolean rewardVerify);

    /** No slot of the waterfall gave an ad. */
    void onPreloadAdNoMatch();
}
