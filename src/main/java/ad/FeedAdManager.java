/*
 * Loads feed ads as a waterfall of ad codes tried one after another. The constructor builds an
 * ordered list of codes, and startLoading resets the cursor and requests the first code. Each
 * onError call logs the failure and moves on to the next code. A successful onAdPreload ends the
 * chain and puts the returned items into the AdCache list chosen by showType. Every attempt
 * creates a new TtFeedAdLoader with this object as its listener, so all callbacks land here and
 * share index, showType and loopCount.
 */
package ad;

import android.app.Activity;

import ads.AdCodeInfo;
import ads.AdGroup;

import com.android.photo.xjxx.api.model.entity.AdvertisConfigInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import listener.AdListener;

import app.ads.TtFeedAdLoader;

import adconfig.AdCache;
import adconfig.AdConfigManager;

import app.support.NativeLog;
import app.support.StringHelper;

import analytics.ActionLogger;

import java.util.ArrayList;
import java.util.List;

public class FeedAdManager implements AdListener<AdGroup> {

    /**
     * Checked by loadNextAd, loadTtAd and onError; once true, no further request is started and
     * late errors are ignored.
     */
    private boolean released;
    /**
     * Loader for the current attempt; it is replaced on every attempt.
     */
    private TtFeedAdLoader ttAdLoader;
    private Activity activity;
    /**
     * Codes in the order they are tried; it is filled only through loadCodes and is never shrunk
     * by loading.
     */
    private List<AdCodeInfo> adQueue = new ArrayList<>();
    /**
     * Position of the next code to try. After the request for the code at position 0 starts, it
     * holds 1, so the log lines show a 1-based layer number.
     */
    private int index;
    private int showType;
    private String adCode;
    /**
     * Copied into each AdCodeInfo when it is built and again just before its request; startLoading
     * can replace it with a positive value.
     */
    private int loopCount = 3;
    public final static String tag = "a";

    public FeedAdManager(Activity activity, int showType, String adCode) {
        this.activity = activity;
        this.showType = showType;
        // Must run before any hasAds or startLoading call, because both of those only read the
        // list it fills.
        loadCodes(adCode);
    }

    // A given code is used alone; otherwise the codes come from the GroMore config for this show type.
    private void loadCodes(String adCode) {
        try {
            // Clears the list so that it holds only the codes from this call.
            adQueue.clear();
            if (StringHelper.isNotEmpty(adCode)) {
                NativeLog.debug("devlog", tag + " -> code : " + adCode.trim());
                // No config entry is involved here, so the show-confirm flag is passed as false.
                adQueue.add(new AdCodeInfo(adCode.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, loopCount, false));
            } else {
                List<AdvertisConfigInfo> adConfigList = AdConfigManager.getInstance().getAdvertisConfigs();
                if (adConfigList != null && !adConfigList.isEmpty()) {
                    for (AdvertisConfigInfo adConfig : adConfigList) {
                        // An entry is used only when both its type and its show type match; every
                        // other entry is skipped.
                        if (adConfig.getType() == EnumAdType.穿山甲_广点通.getValue() && adConfig.getShow_type() == showType) {
                            if (StringHelper.isNotEmpty(adConfig.getGromore_value())) {
                                // Both "|" and "," act as separators, so "a|b,c" gives a, b and c;
                                // empty pieces such as the middle one in "a,,b" are dropped by the
                                // check below.
                                String[] codes = adConfig.getGromore_value().replace("|", ",").split(",");
                                for (String code : codes) {
                                    if (StringHelper.isNotEmpty(code)) {
                                        NativeLog.debug("devlog", tag + " -> code : " + code.trim());
                                        // Each code takes the show-confirm flag of the config
                                        // entry it came from.
                                        adQueue.add(new AdCodeInfo(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, loopCount, adConfig.isShow_confirm()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            // A failure part-way through leaves the codes added before it in the list.
            ex.printStackTrace();
        }
    }

    private void loadNextAd() {
        try {
            if (released) return;
            // Once index reaches the list size this does nothing, so the chain ends silently after
            // one pass over the codes.
            if (index < adQueue.size()) {
                AdCodeInfo info = adQueue.get(index);
                // Re-applies the current loopCount because startLoading may have changed it after
                // the AdCodeInfo was built.
                info.setLoopCount(loopCount);
                // Advanced before the load starts, so callbacks from this attempt already see the
                // 1-based layer number.
                index = index + 1;
                loadTtAd(info);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private void loadTtAd(AdCodeInfo adInfo) {
        if (released) return;
        // Records the code of the latest attempt.
        adCode = adInfo.getCodeId();
        NativeLog.debug("AdFeed", tag + " -> loadTTAd -> adCode：" + adCode);
        ttAdLoader = new TtFeedAdLoader();
        ttAdLoader.setListener(FeedAdManager.this);
        ttAdLoader.load(activity, adInfo);
    }

    @Override
    public void onAdStartRequest(String adCode) {
        NativeLog.debug("AdFeed", tag + " -> onAdStartRequest -> 预加载信息流广告，" + adCode + "-第" + index + "层");
    }

    @Override
    public void onAdClose(String adType, String adCode, boolean adLook, boolean userShow) {
        NativeLog.debug("AdFeed", tag + " -> onAdClose -> " + adType + "-第" + index + "层");
    }

    @Override
    public void onAdLoaded(String adType, String adCode) {

    }

    @Override
    public void onAdComplete(String adType, String adCode) {
        NativeLog.debug("AdFeed", tag + " -> onAdComplete -> " + adType + "-第" + index + "层");
    }

    @Override
    public void onAdShow(String adType, String adCode, MediationAdEcpmInfo showEcpm) {
        NativeLog.debug("AdFeed", tag + " -> onAdShow -> " + adType + "-第" + index + "层");
    }

    @Override
    public void onError(String adType, String adCode, int errCode, String errMsg) {
        if (released) return;
        NativeLog.debug("AdFeed", tag + " -> onError -> 预加载信息流广告失败，code：" + errCode + "，msg：" + errMsg + "，" + adType + "-第" + index + "层");
        // Reports a failed request with adv_status 2 (onAdPreload uses 1). adType must be the name
        // of an EnumAdType constant; otherwise valueOf throws, and since this method has no catch,
        // the next code is not tried.
        ActionLogger.getInstance()
                .saveUserActionLog(new UserActionLogSaveReq("adv_req")
                        .buildProperties("adv_space_id", adCode)
                        .buildProperties("adv_space_type", showType)
                        .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                        .buildProperties("gromore", Boolean.TRUE)
                        .buildProperties("adv_type", 4)
                        .buildProperties("adv_status", 2)
                        .buildProperties("failure_reason", errMsg));
        // Advancing to the next code happens only from here, so one code is tried per failure.
        loadNextAd();
    }

    @Override
    public void onAdEvent(String adType) {

    }

    @Override
    public void onAdClick(String adType, String adCode) {
        NativeLog.debug("AdFeed", tag + " -> onAdClick -> " + adType + "-第" + index + "层");
    }

    public boolean hasAds() {
        if (adQueue != null && !adQueue.isEmpty()) {
            // The list must be non-empty and the configured count for showType must be above zero;
            // a count of 0 or less gives false.
            return AdConfigManager.getInstance().getAdCount(showType) > 0;
        }
        return false;

    }

    @Override
    public void onAdPreload(String adType, String adCode, AdGroup adData) {
        NativeLog.debug("AdFeed", tag + " -> onAdPreload -> 预加载信息流广告成功：" + adType + "-第" + index + "层");
        try {
            // The log call sits inside the try, so a valueOf failure is caught here and the items
            // are then not cached.
            ActionLogger.getInstance()
                    .saveUserActionLog(new UserActionLogSaveReq("adv_req")
                            .buildProperties("adv_space_id", adCode)
                            .buildProperties("adv_space_type", showType)
                            .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                            .buildProperties("gromore", Boolean.TRUE)
                            .buildProperties("adv_type", 4)
                            .buildProperties("adv_status", 1));
            // With null adData only the success log is written.
            if (adData != null) {
                // showType picks the cache list. An empty item list is not added, and a show type
                // that matches none of the three branches drops the items.
                if (showType == EnumAdShowType.视频图片列表信息流.getValue()) {
                    if (adData.getItems() != null && !adData.getItems().isEmpty()) {
                        AdCache.getInstance().addVideoListAds(adData.getItems());
                    }
                } else if (showType == EnumAdShowType.铃声列表信息流.getValue()) {
                    if (adData.getItems() != null && !adData.getItems().isEmpty()) {
                        AdCache.getInstance().addRingtoneListAds(adData.getItems());
                    }
                } else if (showType == EnumAdShowType.横屏视频图片信息流.getValue()) {
                    if (adData.getItems() != null && !adData.getItems().isEmpty()) {
                        AdCache.getInstance().addLandscapeAds(adData.getItems());
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void startLoading(int loopCount) {
        // Without ads the call does nothing and index keeps its old value.
        if (!hasAds()) return;
        // Values of 0 or less keep the previous count; for example, startLoading(0) keeps 3, while
        // startLoading(5) applies 5 to every code tried in this chain.
        if (loopCount > 0) this.loopCount = loopCount;
        // Resetting index makes each call restart from the first code.
        index = 0;
        loadNextAd();
    }
}
