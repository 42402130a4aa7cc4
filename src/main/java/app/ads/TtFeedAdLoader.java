/*
 * The caller sets a listener and then calls load. load builds an ad slot and starts the SDK
 * request. The SDK later calls back either with an error or with the list of ads. A non-empty list
 * is wrapped in one AdGroup and passed on as preload, followed by the loaded signal.
 */
package app.ads;

import android.app.Activity;

import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

import ads.AdCodeInfo;
import ads.AdGroup;
import app.support.NativeLog;
import app.support.StringHelper;
import listener.AdListener;

/**
 * Loads the feed ads of one slot from the ad SDK: as many as the slot's loop count asks for, handed
 * on as one AdGroup, or the SDK's error.
 */
public class TtFeedAdLoader {
    private final String platformName = EnumAdType.穿山甲.name();
    private AdListener<AdGroup> listener;
    /**
     * Callbacks read this field when they run, so they report the code id of the most recent load.
     */
    private String codeId;

    public void setListener(AdListener<AdGroup> listener) {
        this.listener = listener;
    }

    public void load(Activity activity, AdCodeInfo codeInfo) {
        // A null slot or a blank code id returns silently; the listener hears nothing, not even a
        // start.
        if (codeInfo == null || !StringHelper.isNotBlank(codeInfo.getCodeId())) return;
        codeId = codeInfo.getCodeId();
        NativeLog.debug("AdFeed", "TtFeedAdLoader -> load -> " + codeId);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(Math.max(1, codeInfo.getLoopCount()))
                .build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (listener != null) listener.onError(platformName, codeId, code, message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // Without a listener, the loaded ads are dropped.
                if (listener == null) return;
                // A null or empty list is reported as an error with code -10001 and the message
                // "no ad".
                if (ads == null || ads.isEmpty()) {
                    listener.onError(platformName, codeId, -10001, "no ad");
                    return;
                }
                // Preload comes before loaded, so the listener already holds the group when it
                // hears the ads are ready.
                listener.onAdPreload(platformName, codeId, new AdGroup(EnumAdType.穿山甲.getValue(), ads));
                listener.onAdLoaded(platformName, codeId);
            }
        });
        if (listener != null) listener.onAdStartRequest(platformName);
    }
}
