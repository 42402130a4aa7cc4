package base;

import ads.RewardAdHolder;
import listener.AdListener;

/**
 * What a reward video platform's adapter shares: the listener of its results, whether a load is
 * running, and whether it was destroyed.
 */
public abstract class BaseRewardAd {
    protected AdListener<RewardAdHolder> listener;
    protected boolean loading;
    protected boolean destroyed;

    @SuppressWarnings("unchecked")
    public void setListener(AdListener listener) {
        this.listener = listener;
    }
}
