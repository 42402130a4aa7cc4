/*
 * Loads a rewarded video by trying a waterfall of ad-unit codes one at a time. The constructor
 * builds the code list once through parseAdCodes. startLoad resets the position and calls
 * loadNextAd, and each failure reported to onError moves on to the next code. Every attempt uses a
 * fresh RewardVideoAdapter that reports back through the AdListener methods, which log user-action
 * events and forward to the RewardLoadCallback. The loading flag blocks overlapping runs and is
 * cleared when a preload succeeds or the list runs out.
 */
package ad;

import android.app.Activity;

import com.android.photo.xjxx.api.model.entity.AdConfigInfo;
import com.android.photo.xjxx.api.model.entity.AdvertisConfigInfo;
import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import ads.AdCodeInfo;
import ads.RewardAdHolder;

import listener.AdListener;
import listener.RewardLoadCallback;

import app.support.NativeLog;
import app.support.StringHelper;

import app.ads.RewardVideoAdapter;
import callback.ResultCallback;
import analytics.ActionLogger;
import adconfig.AdConfigManager;
import adconfig.AdConfigApi;

import java.util.ArrayList;
import java.util.List;

/**
 * 激励视频广告加载
 */
public class RewardAdLoader implements AdListener<RewardAdHolder> {
    protected static final String TAG = "c";

    private Activity activity;
    /**
     * Adapter for the layer being tried. It is replaced on each attempt, so only the latest
     * attempt's adapter stays referenced here.
     */
    private RewardVideoAdapter ttLoader;

    // 当前广告位
    private String adCode;
    // 当前瀑布流层级
    private int index;
    // 当前瀑布流ID集合
    private List<AdCodeInfo> adSlots = new ArrayList<>();
    // 当前广告加载状态
    private boolean loading;
    // 广告回调
    private RewardLoadCallback callback;
    // 广告展示样式
    private int adShowType;

    /**
     * The adCode parameter only seeds the slot list; the adCode field is set later, per attempt,
     * by loadTtAd.
     */
    public RewardAdLoader(Activity activity, RewardLoadCallback callback, int adShowType, String adCode) {
        this.activity = activity;
        this.callback = callback;
        this.adShowType = adShowType;

        // Parsing happens only here and startLoad never re-parses, so the slot list stays fixed
        // for the life of this loader.
        parseAdCodes(adCode);
    }

    /**
     * 广告缓存策略
     */
    private void parseAdCodes(String adCode) {
        try {
            adSlots.clear();
            // An explicit code gives a single-entry waterfall, and the server config is not read
            // at all.
            if (StringHelper.isNotEmpty(adCode)) {// 有指定广告位时
                NativeLog.debug("jdoe", TAG + " -> code : " + adCode.trim());
                adSlots.add(new AdCodeInfo(adCode.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adShowType, -1, false));
            } else {
                // Without an explicit code, codes are gathered from the config entries in list
                // order, and that order becomes the waterfall order.
                List<AdvertisConfigInfo> configList = AdConfigManager.getInstance().getAdvertisConfigs();
                if (configList != null && !configList.isEmpty()) {
                    for (AdvertisConfigInfo adConfig : configList) {
                        // An entry counts only if its type is 穿山甲_广点通, its show type equals this
                        // loader's adShowType, and its gromore value is non-empty.
                        if (adConfig.getType() == EnumAdType.穿山甲_广点通.getValue() && adConfig.getShow_type() == adShowType && StringHelper.isNotEmpty(adConfig.getGromore_value())) {
                            // Both '|' and ',' act as separators. For example, "a|b,,c" becomes
                            // "a,b,,c", splits into four pieces, and the empty piece is skipped,
                            // leaving three slots: a, b, c.
                            String value = adConfig.getGromore_value().replace("|", ",");
                            String[] codes = value.split(",");
                            for (String code : codes) {
                                if (StringHelper.isNotEmpty(code)) {
                                    NativeLog.debug("jdoe", TAG + " -> code : " + code.trim());
                                    // Slots from config carry that entry's show_confirm and
                                    // show_custom flags.
                                    adSlots.add(new AdCodeInfo(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adShowType, -1, adConfig.isShow_confirm(), adConfig.isShow_custom()));
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // An exception keeps whatever slots were added before it, and hasAvailableAds then
            // judges from that partial list.
            e.printStackTrace();
        }
    }

    /**
     * 加载下一层的广告源
     */
    private void loadNextAd() {
        try {
            // index is the position of the next slot to try. It is incremented before loading, so
            // the logged layer number is 1-based. For example, with three slots the first call
            // loads slot 0 and leaves index at 1.
            if (index < adSlots.size()) {
                AdCodeInfo adCodeInfo = adSlots.get(index);
                index++;

                loadTtAd(adCodeInfo);
            } else {// 当前广告策略加载完毕
                // Clearing loading here lets a later startLoad run the whole waterfall again from
                // slot 0.
                loading = false;
                NativeLog.debug("AdReward", TAG + " -> loadAd -> 策略完成，未加载成功激励视频-第" + index + "层");

                if (callback != null) {
                    callback.onPreloadAdNoMatch();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 激励后插屏广告
     */
    private void requestFallbackInterstitial() {
        // The follow-up interstitial is requested only while ads are enabled in AdConfigManager.
        if (AdConfigManager.getInstance().isAdEnabled()) {
            // Asks the server for the 激励后插屏 position. Only a non-empty position code starts an
            // InteractionAdManager; errors are silently dropped.
            new AdConfigApi().requestConfig(new AdConfigReq(EnumAdShowType.激励后插屏.getValue()), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo result) {
                    if (StringHelper.isNotEmpty(result.getPositionCode())) {
                        new InteractionAdManager(activity, EnumAdShowType.激励后插屏.getValue(), result.getPositionCode()).startLoad();
                    }
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    /**
     * 加载穿山甲激励广告
     */
    private void loadTtAd(AdCodeInfo adCodeInfo) {
        // Records the code being tried so the log shows which slot is in flight.
        adCode = adCodeInfo.getCodeId();
        NativeLog.debug("AdReward", TAG + " -> loadTTAd -> adCode：" + adCode);

        // The listener is this loader, so every adapter event for this attempt comes back through
        // the methods below.
        ttLoader = new RewardVideoAdapter();
        ttLoader.setListener(this);
        ttLoader.loadAd(activity, adCodeInfo);
    }

    @Override
    public void onAdStartRequest(String adPlatCode) {// 预加载请求广告
        // index has already been advanced by loadNextAd, so this shows the 1-based layer of the
        // current request.
        NativeLog.debug("AdReward", TAG + " -> onAdStartRequest -> 预加载激励视频，" + adPlatCode + "-第" + index + "层");

        if (callback != null) {
            callback.onPreloadRequestAd();
        }
    }

    @Override
    public void onAdClose(String adPlatCode, String adCode, boolean adShow, boolean rewardVerify) {
        // EnumAdType.valueOf requires adPlatCode to match an enum constant name exactly; otherwise
        // it throws IllegalArgumentException.
        NativeLog.debug("AdReward", TAG + " -> onAdClose -> " + adPlatCode + "-第" + index + "层");

        // 广告关闭回调
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 1)
                .buildProperties("adv_complete_status", !adShow ? 2 : 1)
        );

        if (callback != null) {
            callback.onPreloadAdClose(adShow, rewardVerify);
        }

        // The interstitial request only happens after the callback has already been told about the
        // close.
        if (!adShow) { // 激励后加载互动广告
            requestFallbackInterstitial();
        }
    }

    @Override
    public void onAdLoaded(String adPlatCode, String adCode) {
        // Only forwards the event; the loading flag is left for onAdPreload to clear.
        if (callback != null) {
            callback.onPreloadAdLoaded();
        }
    }

    @Override
    public void onAdComplete(String adPlatCode, String adCode) {
        NativeLog.debug("AdReward", TAG + " -> onAdComplete -> " + adPlatCode + "-第" + index + "层");
    }

    @Override
    public void onAdEvent(String msg) {

    }

    @Override
    public void onAdShow(String adPlatCode, String adCode, MediationAdEcpmInfo ecpmInfo) {
        NativeLog.debug("jdoe", TAG + " -> onAdShow -> " + adPlatCode + "-第" + index + "层" + " 广告位：" + adCode);

        // ecpm, sdk_name and slot_id are logged as empty strings when the SDK supplies no ecpm
        // info.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("ecpm", ecpmInfo != null ? ecpmInfo.getEcpm() : "")
                .buildProperties("sdk_name", ecpmInfo != null ? ecpmInfo.getSdkName() : "")
                .buildProperties("slot_id", ecpmInfo != null ? ecpmInfo.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 1));

        if (callback != null) {
            callback.onPreloadAdShow();
        }
    }

    @Override
    public void onError(String adPlatCode, String adCode, int code, String msg) {
        NativeLog.debug("AdReward", TAG + " -> onError -> 预加载激励视频失败，code：" + code + "，msg：" + msg + "，" + adPlatCode + "-第" + index + "层");

        // Failure is logged as adv_status 2 with the SDK error code and message.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 1)
                .buildProperties("adv_status", 2)
                .buildProperties("adv_error_code", code)
                .buildProperties("failure_reason", msg));

        // This call is what drives the waterfall: each failed layer triggers the next, until
        // loadNextAd reports no match.
        loadNextAd();
    }

    @Override
    public void onAdClick(String adPlatCode, String adCode) {
        NativeLog.debug("jdoe", TAG + " -> onAdClick -> " + adPlatCode + "-第" + index + "层" + " 广告位：" + adCode);

        // Clicks are logged only and are not forwarded to the callback.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 1));
    }

    /**
     * 广告预加载成功
     */
    @Override
    public void onAdPreload(String adPlatCode, String adCode, RewardAdHolder ad) {
        NativeLog.debug("AdReward", TAG + " -> onAdPreload -> 预加载激励视频成功：" + adPlatCode + "-第" + index + "层");

        // A successful preload clears loading, which lets a later startLoad begin again.
        loading = false;

        // A successful preload is logged as adv_status 1, the counterpart of the failure entry in
        // onError.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 1)
                .buildProperties("adv_status", 1));

        if (callback != null) {
            callback.onPreloadAdReady(ad);
        }
    }

    /**
     * 是否存在广告
     */
    public boolean hasAvailableAds() {
        // Ads count as available only when at least one slot was parsed and AdConfigManager
        // reports a count above zero for this show type. For example, three parsed codes with a
        // count of 0 still give false.
        return adSlots != null && !adSlots.isEmpty() && AdConfigManager.getInstance().getAdCount(adShowType) > 0;
    }

    public void startLoad() {
        // startLoad does nothing when no ad is available or a run is already in progress.
        if (!hasAvailableAds()) return;

        if (loading) return;
        loading = true;

        // Each run restarts from the first slot.
        index = 0;
        loadNextAd();
    }
}
