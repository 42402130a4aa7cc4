/*
 * Loads a full-screen ad through a waterfall of ad codes and shows it as soon as one arrives.
 * startLoad, guarded by the loading flag, takes codes off the front of a queue one at a time.
 * onError logs the failure and takes the next code, onAdPreload shows the ad over the held
 * Activity, and onAdClose logs and releases this instance. Codes are removed as they are tried, so
 * the queue is used up once per instance. ActionLogger records request, show, click and close
 * events, each tagged with adv_type 3.
 */
package ad;

import android.app.Activity;

import ads.AdCodeInfo;
import ads.FullScreenAdHolder;

import com.android.photo.xjxx.api.model.entity.AdvertisConfigInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import listener.AdListener;

import app.ads.TtInteractionAdLoader;

import adconfig.AdConfigManager;

import app.support.NativeLog;
import app.support.StringHelper;

import analytics.ActionLogger;

import java.util.ArrayDeque;
import java.util.List;

public class InteractionAdManager implements AdListener<FullScreenAdHolder> {

    /**
     * Set by release. Load steps, onAdStartRequest and onError check it; onAdShow, onAdClick and
     * onAdClose still log after it is set.
     */
    private boolean released;
    private Activity activity;
    /**
     * Codes are removed by pollFirst as they are tried, so a code is tried at most once; after all
     * have been taken, hasAds returns false.
     */
    private ArrayDeque<AdCodeInfo> adQueue = new ArrayDeque<>();
    /**
     * True from startLoad until onAdLoaded runs or the queue runs out; while set, a second
     * startLoad call returns at once.
     */
    private boolean loading;
    /**
     * Number of attempts in the current chain, used only in log lines; the first attempt shows 1.
     */
    private int index;
    private int showType;
    /**
     * Loader of the current attempt; release destroys it.
     */
    private TtInteractionAdLoader ttAdLoader;
    public final static String tag = "b";

    public InteractionAdManager(Activity activity, int showType, String adCode) {
        this.activity = activity;
        this.showType = showType;
        loadCodes(adCode);
    }

    // A given code is used alone; otherwise the codes come from the GroMore config for this show type.
    private void loadCodes(String adCode) {
        try {
            adQueue.clear();
            if (StringHelper.isNotEmpty(adCode)) {
                NativeLog.debug("devlog", tag + " -> code : " + adCode.trim());
                adQueue.add(new AdCodeInfo(adCode.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, false));
            } else {
                List<AdvertisConfigInfo> adConfigList = AdConfigManager.getInstance().getAdvertisConfigs();
                if (adConfigList != null && !adConfigList.isEmpty()) {
                    for (AdvertisConfigInfo adConfig : adConfigList) {
                        if (adConfig.getType() == EnumAdType.穿山甲_广点通.getValue() && adConfig.getShow_type() == showType) {
                            if (StringHelper.isNotEmpty(adConfig.getGromore_value())) {
                                // "|" and "," both split codes, as in "a|b,c"; empty pieces are
                                // skipped below.
                                String[] codes = adConfig.getGromore_value().replace("|", ",").split(",");
                                for (String code : codes) {
                                    if (StringHelper.isNotEmpty(code)) {
                                        NativeLog.debug("devlog", tag + " -> code : " + code.trim());
                                        adQueue.add(new AdCodeInfo(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), showType, -1, adConfig.isShow_confirm()));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private void loadNextAd() {
        try {
            if (released) return;
            // pollFirst returns null on an empty deque, which ends the chain in the else branch.
            AdCodeInfo adCode = adQueue.pollFirst();
            if (adCode != null) {
                index = index + 1;
                loadInteractionAd(adCode);
            } else {
                NativeLog.debug("AdInteraction", tag + " -> 策略完成，未加载成功插屏广告");
                // Resetting the counters and the loading flag lets startLoad run again, but the
                // queue is empty by now, so hasAds makes that later call return at once.
                index = 0;
                loading = false;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    private void loadInteractionAd(AdCodeInfo adInfo) {
        if (released) return;
        ttAdLoader = new TtInteractionAdLoader();
        ttAdLoader.setListener(InteractionAdManager.this);
        ttAdLoader.load(activity, adInfo);
    }

    @Override
    public void onAdStartRequest(String adType) {
        if (released) return;
        NativeLog.debug("AdInteraction", tag + " -> onAdStartRequest -> " + adType + "-第" + index + "层");
    }

    @Override
    public void onAdClose(String adType, String adCode, boolean adLook, boolean userShow) {
        NativeLog.debug("AdInteraction", tag + " -> onAdClose -> " + adType);
        NativeLog.debug("AdInteraction", tag + " -> adShowType -> " + showType);
        // adType must name an EnumAdType constant, or valueOf throws before release is reached.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 3));
        // After closing, the instance is released and shows nothing more; another ad needs a new
        // instance.
        release();
    }

    @Override
    public void onAdLoaded(String adType, String adCode) {
        // Clears the flag that blocks startLoad; the ad itself is shown from onAdPreload.
        loading = false;
        NativeLog.debug("AdInteraction", tag + " -> onAdLoaded -> " + adType + "，广告位代码：" + adCode);
        notifyLoaded(adType + "插屏广告加载成功，广告位代码：" + adCode);
    }

    // Does nothing.
    private void notifyLoaded(String message) {
    }

    @Override
    public void onAdComplete(String adType, String adCode) {

    }

    @Override
    public void onAdShow(String adType, String adCode, MediationAdEcpmInfo showEcpm) {
        NativeLog.debug("AdInteraction", tag + " -> onAdShow -> " + adType + "-第" + index + "层");
        // When showEcpm is null, the ecpm, sdk_name and slot_id fields are logged as empty
        // strings.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("ecpm", showEcpm != null ? showEcpm.getEcpm() : "")
                .buildProperties("sdk_name", showEcpm != null ? showEcpm.getSdkName() : "")
                .buildProperties("slot_id", showEcpm != null ? showEcpm.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 3));
    }

    @Override
    public void onError(String adType, String adCode, int errCode, String errMsg) {
        if (released) return;
        NativeLog.debug("AdInteraction", tag + " -> onError -> " + adType + " code：" + errCode + " msg：" + errMsg + "-第" + index + "层");
        // Logs a failed request with adv_status 2 together with the error code; if valueOf throws
        // here, loadNextAd is not reached.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 3)
                .buildProperties("adv_status", 2)
                .buildProperties("adv_error_code", errCode)
                .buildProperties("failure_reason", errMsg));
        // Each failure moves to the next queued code until the queue is empty.
        loadNextAd();
    }

    @Override
    public void onAdEvent(String adType) {

    }

    @Override
    public void onAdClick(String adType, String adCode) {
        NativeLog.debug("AdInteraction", tag + " -> onAdClick -> " + adType);
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", showType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                .buildProperties("gromore", Boolean.TRUE)
                .buildProperties("adv_type", 3));
    }

    /**
     * The activity reference is dropped before the flag is set. A failing destroy is caught, and a
     * second call finds ttAdLoader null and only sets the fields again.
     */
    public void release() {
        try {
            activity = null;
            released = true;
            if (ttAdLoader != null) {
                ttAdLoader.destroy();
                ttAdLoader = null;
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public boolean hasAds() {
        if (adQueue != null && !adQueue.isEmpty()) {
            // Any nonzero count passes, so a configured count of -1 also gives true.
            return AdConfigManager.getInstance().getAdCount(showType) != 0;
        }
        return false;
    }

    @Override
    public void onAdPreload(String adType, String adCode, FullScreenAdHolder adData) {
        // Everything here is inside the try, so a null adData or an unknown adType is caught and
        // the ad is not shown.
        try {
            NativeLog.debug("AdInteraction", tag + " -> onAdPreload -> " + adType + " code：" + adCode);
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                    .buildProperties("adv_space_id", adCode)
                    .buildProperties("adv_space_type", showType)
                    .buildProperties("adv_plat_type", EnumAdType.valueOf(adType).getValue())
                    .buildProperties("gromore", Boolean.TRUE)
                    .buildProperties("adv_type", 3)
                    .buildProperties("adv_status", 1));
            // The ad is shown only when the holder's slot equals this type value; otherwise it is
            // loaded and logged but not displayed here.
            if (adData.getSlot() == EnumAdType.穿山甲.getValue()) {
                if (adData.getFullScreenAd() != null) {
                    // Shown over the activity field held by this instance.
                    adData.getFullScreenAd().showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void startLoad() {
        // A running chain or an empty queue makes the call a no-op; otherwise the counter restarts
        // at 0 before the first code is taken.
        if (loading) return;
        if (!hasAds()) return;
        loading = true;
        index = 0;
        loadNextAd();
    }
}
