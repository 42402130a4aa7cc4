package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the ad SDK's entry point (the SDK isn't served, and its ad service is not
 * rebuilt). Every load answers, on the main thread, with the SDK's no-fill error callback, so the
 * app's no-ad paths run; no ad is ever filled, shown or rewarded.
 */
public final class TTAdSdk {
    /** The error code of an answer without an ad. */
    public static final int NO_FILL = 20001;
    private static final String NO_FILL_MSG = "no ad filled";
    private static final TTAdManager MANAGER = context -> new NoFillAdNative();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    private static final class NoFillAdNative implements TTAdNative {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            handler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, NO_FILL_MSG)));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            handler.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }

        @Override
        public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
            handler.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            handler.post(() -> listener.onError(NO_FILL, NO_FILL_MSG));
        }
    }
}
