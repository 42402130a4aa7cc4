package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.List;

/** Stand-in for the ad SDK's native ad (never filled here) and its interaction listener. */
public interface TTNativeAd {
    String getTitle();

    String getDescription();

    int getInteractionType();

    int getImageMode();

    List<TTImage> getImageList();

    View getAdView();

    TTAdDislike getDislikeDialog(Activity activity);

    void setDownloadListener(TTAppDownloadListener listener);

    void registerViewForInteraction(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    List<View> directDownloadViews, AdInteractionListener listener, MediationViewBinder binder);

    MediationBaseManager getMediationManager();

    void destroy();

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
