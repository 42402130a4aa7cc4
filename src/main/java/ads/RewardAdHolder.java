/*
 * Pairs a reward video ad with its int slot. The slot is fixed, but the ad can be replaced through
 * setRewardAd or dropped by clearRewardAd. After clearing, getRewardAd returns null until a new ad
 * is set.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardAdHolder {

    private TTRewardVideoAd rewardAd;
    private int slot;

    public RewardAdHolder(int slot, TTRewardVideoAd rewardAd) {
        this.slot = slot;
        this.rewardAd = rewardAd;
    }

    public void setRewardAd(TTRewardVideoAd rewardAd) {
        this.rewardAd = rewardAd;
    }

    public TTRewardVideoAd getRewardAd() {
        return rewardAd;
    }

    public int getSlot() {
        return slot;
    }

    public void clearRewardAd() {
        rewardAd = null;
    }
}
