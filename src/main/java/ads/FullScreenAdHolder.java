/*
 * Pairs a full-screen video ad from the openadsdk SDK with its int slot. Both fields are set once
 * in the constructor and are only read afterwards.
 */
package ads;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdHolder {

    private TTFullScreenVideoAd fullScreenAd;
    private int slot;

    public FullScreenAdHolder(int slot, TTFullScreenVideoAd fullScreenVideoAd) {
        this.slot = slot;
        this.fullScreenAd = fullScreenVideoAd;
    }

    public TTFullScreenVideoAd getFullScreenAd() {
        return fullScreenAd;
    }


    public int getSlot() {
        return slot;
    }
}
