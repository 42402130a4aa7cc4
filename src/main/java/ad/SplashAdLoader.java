/*
 * Loads a splash ad by taking ad-unit codes off a queue one at a time and moving to the next code
 * whenever onError reports a failure. startLoad refills the queue through parseAdCodes and starts
 * the chain. Each attempt uses a new SplashAdAdapter that reports back through the AdListener
 * methods, which log user-action events and forward to the SplashAdEventListener. The loading flag
 * blocks overlapping runs, and a set destroyed flag stops further loading and several callbacks.
 * adjustLogoLayout separately moves a logo view and small text views to the bottom-left of a
 * rendered splash view.
 */
package ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.photo.xjxx.api.model.entity.AdvertisConfigInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.kwad.components.core.widget.KsLogoView;
import com.bramerel.xjxx.R;

import ads.AdCodeInfo;
import ads.SplashAdHolder;

import listener.AdListener;
import listener.SplashAdEventListener;

import app.support.NativeLog;
import app.support.ScreenMetrics;
import app.support.StringHelper;

import app.ads.SplashAdAdapter;
import analytics.ActionLogger;
import adconfig.AdConfigManager;

import java.util.ArrayDeque;
import java.util.List;

/**
 * 开屏广告加载
 */
public class SplashAdLoader implements AdListener<SplashAdHolder> {
    // 当前广告状态
    private boolean loading;
    /**
     * Checked by loadNextAd, loadTtAd, onAdStartRequest, onError and onAdPreload. The close, show,
     * click and loaded callbacks still run when it is set.
     */
    private boolean destroyed;
    // 当前瀑布流层级
    private int index;
    // 当前加载的开屏对象Ad
    private SplashAdAdapter splashAd;
    // 当前瀑布流ID集合
    private ArrayDeque<AdCodeInfo> adQueue = new ArrayDeque<>();
    // 活动窗口
    private Activity activity;
    // 广告回调
    private SplashAdEventListener callback;
    // 广告展示样式
    private int adShowType;
    // 指定广告位代码
    private String adCode;

    public SplashAdLoader(Activity activity, SplashAdEventListener callback, int adShowType, String adCode) {
        this.activity = activity;
        this.callback = callback;
        this.adShowType = adShowType;
        this.adCode = adCode;

        // Parsing happens here and again on each startLoad, which refills the queue.
        parseAdCodes(adCode);
    }

    /**
     * 广告缓存策略
     */
    private void parseAdCodes(String adCode) {
        try {
            adQueue.clear();
            // An explicit code yields a single queue entry, and no fallback is added.
            if (StringHelper.isNotEmpty(adCode)) {// 有指定广告位时
                NativeLog.debug("jdoe", "AdSplash -> code : " + adCode.trim());
                adQueue.add(new AdCodeInfo(adCode.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adShowType, -1, false));
            } else {
                List<AdvertisConfigInfo> configList = AdConfigManager.getInstance().getAdvertisConfigs();
                if (configList != null && !configList.isEmpty()) {
                    for (AdvertisConfigInfo adConfig : configList) {
                        // An entry counts only if its type is 穿山甲_广点通, its show type matches, and
                        // its gromore value is non-empty.
                        if (adConfig.getType() == EnumAdType.穿山甲_广点通.getValue() && adConfig.getShow_type() == adShowType && StringHelper.isNotEmpty(adConfig.getGromore_value())) {
                            // For example, "a|b,c" becomes "a,b,c" and queues a, b and c in that
                            // order; empty pieces such as in "a,,b" are skipped.
                            String value = adConfig.getGromore_value().replace("|", ",");
                            String[] codes = value.split(",");
                            for (String code : codes) {
                                if (StringHelper.isNotEmpty(code)) {
                                    NativeLog.debug("jdoe", "AdSplash -> code : " + code.trim());
                                    adQueue.add(new AdCodeInfo(code.trim(), 1, -1, EnumAdType.穿山甲.getValue(), adShowType, -1, adConfig.isShow_confirm(), adConfig.isShow_custom()));
                                }
                            }
                        }
                    }
                }

                if (adQueue.isEmpty()) {// 服务器无配置广告位时，兜底用穿山甲
                    // Because of this fallback, the config path always leaves at least one code
                    // queued unless an exception interrupts it.
                    adQueue.add(new AdCodeInfo("YOUR_SPLASH_AD_CODE", 1, -1, EnumAdType.穿山甲.getValue(), adShowType, -1, true));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载下一层的广告源
     */
    private void loadNextAd() {
        try {
            if (destroyed) return;

            // pollFirst removes the code, so the queue is consumed as layers fail and must be
            // refilled before a new run.
            AdCodeInfo tempInfo = adQueue.pollFirst();
            if (tempInfo != null) {
                // index counts attempts, so after this increment it is the 1-based layer being
                // loaded.
                index++;
                loadTtAd(tempInfo);
            } else {// 当前广告策略加载完毕
                NativeLog.debug("xjxx", "AdSplash -> 策略完成，未加载成功开屏广告");

                if (callback != null) {
                    // The queue is empty, so every layer has failed. The listener gets
                    // onSplashError, and index and loading are reset so startLoad can run again.
                    callback.onSplashError();
                }

                index = 0;
                loading = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载穿山甲开屏广告
     */
    private void loadTtAd(AdCodeInfo adCodeInfo) {
        if (destroyed) return;

        // The listener is this loader, so each adapter's events come back through the methods
        // below.
        splashAd = new SplashAdAdapter();
        splashAd.setListener(this);
        splashAd.loadAd(activity, adCodeInfo);
    }

    @Override
    public void onAdStartRequest(String adPlatCode) {
        if (destroyed) return;

        NativeLog.debug("jdoe", "AdSplash -> onAdStartRequest -> " + adPlatCode + "-第" + index + "层");

        if (callback != null) {
            callback.onSplashRequestAd();
        }
    }

    @Override
    public void onAdClose(String adPlatCode, String adCode, boolean adShow, boolean rewardVerify) {
        // Logs the close as adv_type 2, where the rewarded loader uses 1, and forwards adShow and
        // rewardVerify unchanged.
        NativeLog.debug("xjxx", "AdSplash -> onAdClose -> " + adPlatCode);

        // 广告关闭回调
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_close")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 2));

        if (callback != null) {
            callback.onSplashAdClose(adShow, rewardVerify);
        }
    }

    @Override
    public void onAdLoaded(String adPlatCode, String adCode) {// 广告加载成功
        // Unlike the rewarded loader, this clears loading as soon as an ad loads, before any
        // preload callback.
        loading = false;
        NativeLog.debug("xjxx", "AdSplash -> onAdLoaded -> " + adPlatCode + "，广告位代码：" + adCode);

        logAdLoaded(adPlatCode + "开屏广告加载成功，广告位代码：" + adCode);

        if (callback != null) {
            callback.onSplashAdLoaded();
        }
    }

    @Override
    public void onAdComplete(String adPlatCode, String adCode) {

    }

    @Override
    public void onAdShow(String adPlatCode, String adCode, MediationAdEcpmInfo ecpmInfo) {
        NativeLog.debug("jdoe", "AdSplash -> onAdShow -> " + adPlatCode + "-第" + index + "层" + " 广告位：" + adCode);

        // ecpm, sdk_name and slot_id fall back to empty strings when ecpmInfo is null.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_show")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("ecpm", ecpmInfo != null ? ecpmInfo.getEcpm() : "")
                .buildProperties("sdk_name", ecpmInfo != null ? ecpmInfo.getSdkName() : "")
                .buildProperties("slot_id", ecpmInfo != null ? ecpmInfo.getSlotId() : "")
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 2));

        if (callback != null) {
            callback.onSplashAdShow();
        }
    }

    @Override
    public void onError(String adPlatCode, String adCode, int code, String msg) {
        // A destroyed loader ignores failures, which also stops the waterfall from advancing.
        if (destroyed) return;

        NativeLog.debug("jdoe", "AdSplash -> onError -> " + adPlatCode + " code：" + code + " msg：" + msg + "-第" + index + "层");

        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 2)
                .buildProperties("adv_status", 2)
                .buildProperties("adv_error_code", code)
                .buildProperties("failure_reason", msg));

        // Each failure moves to the next queued code; an empty queue ends the run with
        // onSplashError.
        loadNextAd();
    }

    @Override
    public void onAdEvent(String msg) {
        // The SDK event message is passed on as the SDK name.
        if (callback != null) {
            callback.onSplashAdSDKName(msg);
        }
    }

    @Override
    public void onAdClick(String adPlatCode, String adCode) {
        NativeLog.debug("jdoe", "AdSplash -> onAdClick -> " + adPlatCode + "-第" + index + "层" + " 广告位：" + adCode);

        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_click")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 2));

        // Unlike the rewarded loader, clicks are forwarded to the callback as well as logged.
        if (callback != null) {
            callback.onAdClick();
        }
    }

    private void logAdLoaded(String msg) {
    }

    public void startLoad() {
        // A second call during a run is ignored.
        if (loading) return;
        loading = true;

        index = 0;

        // Re-parsing refills the queue that earlier attempts consumed, so each run starts from the
        // first code again.
        parseAdCodes(adCode);
        loadNextAd();
    }

    @Override
    public void onAdPreload(String adPlatCode, String adCode, SplashAdHolder ad) {
        // A destroyed loader does not log or forward a preloaded ad.
        if (destroyed) return;

        NativeLog.debug("xjxx", "AdSplash -> onAdPreLoad -> " + adPlatCode);

        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("adv_req")
                .buildProperties("adv_space_id", adCode)
                .buildProperties("adv_space_type", adShowType)
                .buildProperties("adv_plat_type", EnumAdType.valueOf(adPlatCode).getValue())
                .buildProperties("gromore", true)
                .buildProperties("adv_type", 2)
                .buildProperties("adv_status", 1));

        // A null holder is logged as a successful request but is not forwarded.
        if (callback != null && ad != null) {
            callback.onSplashAdReady(ad);
        }
    }

    /**
     * 调整logo区域
     */
    public void adjustLogoLayout(View v) {
        try {
            View logoView;

            // The cast throws ClassCastException if the view with this id is not a KsLogoView; the
            // catch below absorbs it, and the text-view pass is skipped.
            logoView = (KsLogoView) v.findViewById(R.id.ksad_splash_logo_container);

            if (logoView != null) {
                // The logo's existing layout params are edited in place to bottom-left with 5 dp
                // margins.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) logoView.getLayoutParams();
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.bottomMargin = ScreenMetrics.dpToPx(5.0F);
                params.leftMargin = ScreenMetrics.dpToPx(5.0F);
            }

            // Assumes v and its first child are both ViewGroups. Any other type throws a
            // ClassCastException that is caught below.
            ViewGroup layout = (ViewGroup) v;
            if (layout.getChildCount() > 0) {
                layout = (ViewGroup) layout.getChildAt(0);

                for (int i = 0; i < layout.getChildCount(); i++) {
                    View tView = layout.getChildAt(i);
                    if (tView instanceof TextView) {
                        // Only small text views are moved, those under 120 by 60 pixels. getWidth
                        // and getHeight return 0 before layout, so views that have not been laid
                        // out also pass.
                        if (tView.getWidth() < 120 && tView.getHeight() < 60) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tView.getLayoutParams();
                            params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                            params.bottomMargin = ScreenMetrics.dpToPx(5.0F);
                            params.leftMargin = ScreenMetrics.dpToPx(5.0F);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure leaves the adjustments made so far in place and skips the rest.
            e.printStackTrace();
        }
    }
}
