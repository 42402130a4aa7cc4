/*
 * The loader is its own SDK listener, for both loading and playback. load starts the request.
 * onFullScreenVideoAdLoad keeps the ad, routes its show, click, close and completion callbacks
 * back here, and signals loaded. onFullScreenVideoCached then passes the ad on wrapped in a
 * FullScreenAdHolder. destroy stops every later callback from reaching the listener.
 */
package app.ads;

import android.app.Activity;

import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import ads.AdCodeInfo;
import ads.FullScreenAdHolder;
import app.support.NativeLog;
import app.support.StringHelper;
import listener.AdListener;

/**
 * Loads the interstitial (full-screen video) ad of one slot from the ad SDK and hands on its
 * show, click and close, or the SDK's error.
 */
public class TtInteractionAdLoader implements TTAdNative.FullScreenVideoAdListener,
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    private final String platformName = EnumAdType.穿山甲.name();
    private AdListener<FullScreenAdHolder> listener;
    /**
     * Set when the ad loads and read in onAdShow for the show eCPM.
     */
    private TTFullScreenVideoAd fullScreenAd;
    private String codeId;
    /**
     * Once true it stays true: no later load starts, and load and cache results are ignored.
     */
    private boolean destroyed;

    public void setListener(AdListener<FullScreenAdHolder> listener) {
        this.listener = listener;
    }

    public void load(Activity activity, AdCodeInfo codeInfo) {
        if (destroyed || codeInfo == null || !StringHelper.isNotBlank(codeInfo.getCodeId())) return;
        codeId = codeInfo.getCodeId();
        NativeLog.debug("AdInteraction", "TtInteractionAdLoader -> load -> " + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setOrientation(1)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, this);
        if (listener != null) listener.onAdStartRequest(platformName);
    }

    /**
     * Playback callbacks do not check the flag, but with the listener cleared they reach no one.
     */
    public void destroy() {
        destroyed = true;
        listener = null;
        fullScreenAd = null;
    }

    @Override
    public void onError(int code, String message) {
        if (!destroyed && listener != null) listener.onError(platformName, codeId, code, message);
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        if (destroyed) return;
        fullScreenAd = ad;
        // Without this registration, show, click, close and completion would never reach the
        // listener.
        ad.setFullScreenVideoAdInteractionListener(this);
        if (listener != null) listener.onAdLoaded(platformName, codeId);
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (!destroyed && listener != null) {
            // The ad is handed on only once it is cached, which comes after the loaded signal from
            // onFullScreenVideoAdLoad.
            listener.onAdPreload(platformName, codeId, new FullScreenAdHolder(EnumAdType.穿山甲.getValue(), ad));
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            // The eCPM is null when the ad has no mediation manager.
            listener.onAdShow(platformName, codeId, fullScreenAd.getMediationManager() != null
                    ? fullScreenAd.getMediationManager().getShowEcpm() : null);
        }
    }

    @Override
    public void onAdVideoBarClick() {
        if (listener != null) listener.onAdClick(platformName, codeId);
    }

    @Override
    public void onAdClose() {
        if (listener != null) listener.onAdClose(platformName, codeId, true, false);
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) listener.onAdComplete(platformName, codeId);
    }

    /**
     * A skip is not passed on; a listener hears only the close that may follow.
     */
    @Override
    public void onSkippedVideo() {
    }
}
