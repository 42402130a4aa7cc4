package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Stand-in for the ad SDK's splash ad (never filled here) and its listener. */
public interface CSJSplashAd {
    View getSplashView();

    int getInteractionType();

    void setSplashAdListener(SplashAdListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    MediationBaseManager getMediationManager();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd splashAd);

        void onSplashAdClick(CSJSplashAd splashAd);

        void onSplashAdClose(CSJSplashAd splashAd, int closeType);
    }
}
