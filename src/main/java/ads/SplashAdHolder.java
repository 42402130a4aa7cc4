/*
 * Pairs a CSJ splash ad with its int slot. Both are fixed at construction and are exposed
 * read-only through getters.
 */
package ads;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdHolder {

    private CSJSplashAd splashAd;
    private int slot;

    public SplashAdHolder(int slot, CSJSplashAd splashAd) {
        this.slot = slot;
        this.splashAd = splashAd;
    }

    public CSJSplashAd getSplashAd() {
        return splashAd;
    }

    public int getSlot() {
        return slot;
    }
}
