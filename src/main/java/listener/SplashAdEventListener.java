package listener;

import ads.SplashAdHolder;

/**
 * Events of the splash ad waterfall, sent by SplashAdLoader to the splash screen.
 */
public interface SplashAdEventListener {
    void onSplashRequestAd();

    void onSplashAdReady(SplashAdHolder splashAd);

    void onSplashAdLoaded();

    void onSplashAdShow();

    void onAdClick();

    void onSplashAdClose(boolean isComplete, boolean isSlide);

    void onSplashAdSDKName(String sdkName);

    /** Every slot of the waterfall failed. */
    void onSplashError();
}
