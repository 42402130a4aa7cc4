/*
 * Connects the ad SDK's splash-screen ad to the app's AdListener. setListener sizes the request to
 * the screen height minus a 40dp strip, and loadAd reads that width and height to request one
 * portrait ad with this object as the load listener. A load success only logs.
 * onSplashRenderSuccess registers this object for click, close, show and download callbacks and
 * hands a SplashAdHolder to the listener, while load or render failures become onError.
 * onSplashAdShow also reports the first ecpm value, keeping a flag in PrefsStore across launches,
 * and passes the serving network's name on through onAdEvent.
 */
package app.ads;

import android.app.Activity;

import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bramerel.xjxx.R;

import listener.AdListener;
import ads.AdCodeInfo;
import ads.SplashAdHolder;
import app.support.NativeLog;
import app.support.ScreenMetrics;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.support.GuideLogger;
import analytics.AnalyticsReporter;
import base.BaseSplashAd;

/**
 * 广告适配器
 */
public class SplashAdAdapter extends BaseSplashAd implements
        TTAdNative.CSJSplashAdListener
        , CSJSplashAd.SplashAdListener
        , TTAppDownloadListener {
    /**
     * Enum constant name sent as the first argument of every listener callback in this class.
     */
    private final String platformName = EnumAdType.穿山甲.name();

    private AdSlot adSlot;
    private SplashAdHolder adInfo;

    private CSJSplashAd splashAd;

    /**
     * Byte count of the last pause that showed a toast; a repeated count is ignored, and because
     * it starts at 0 a pause at 0 bytes shows nothing.
     */
    private long lastPausedSize = 0;
    /**
     * Set on each accepted load; errors raised earlier in loadAd report the previous value or
     * null.
     */
    private String codeId;

    @Override
    public void setListener(AdListener listener) {
        super.setListener(listener);
        // A failure here is only printed, which leaves width and height at whatever values they
        // already held.
        try {
            this.width = ScreenMetrics.getScreenWidth();
            // For example, on a 1920px screen where dpToPx(40) gives 120, the ad area is 1800px
            // tall.
            this.height = ScreenMetrics.getScreenHeight() - ScreenMetrics.dpToPx(40.0F);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void loadAd(Activity activity, AdCodeInfo codeInfo) {
        try {
            if (destroyed) return;
            // Returns without any listener callback when the code id is missing.
            if (codeInfo == null || !StringHelper.isNotBlank(codeInfo.getCodeId())) return;
            NativeLog.debug("robin", TAG + " -> 开始加载" + platformName + "开屏广告，广告位代码：" + codeInfo.getCodeId());
            this.activity = activity;

            codeId = codeInfo.getCodeId();

            // The same area is given in pixels for image ads and converted to dp for express
            // views.
            adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(width, height)
                    .setExpressViewAcceptedSize(ScreenMetrics.pxToDp(width), ScreenMetrics.pxToDp(height))
                    .setOrientation(1)
                    .setAdCount(1)
                    .build();

            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(this.activity);
            // The third argument is the SDK's load timeout, here 5000 ms; a timeout comes back
            // through onSplashLoadFail or onSplashRenderFail.
            ttAdNative.loadSplashAd(adSlot, this, 5000);
            // onAdStartRequest is sent only after the request has been issued.
            if (listener != null) listener.onAdStartRequest(platformName);
        } catch (Throwable e) {
            // Setup failures are reported as -10002, with a message prefixed by the platform name.
            e.printStackTrace();
            if (listener != null)
                listener.onError(platformName, codeId, -10002, platformName + "广告初始化失败");
        }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        //开始下载
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        if (currBytes == lastPausedSize) return;
        lastPausedSize = currBytes;
        // Uses the activity stored by loadAd to resolve the toast text.
        GuideLogger.getInstance().showToast(activity.getString(R.string.ad_stop_download));
        //下载暂停
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        //下载完成
    }

    @Override
    public void onDownloadFailed(long l, long l1, String s, String s1) {
        //下载失败
    }

    @Override
    public void onInstalled(String s, String s1) {
        //安装完成
    }

    @Override
    public void onIdle() {

    }

    /**
     * Nothing is passed on here; the listener learns of the ad only when rendering succeeds.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd splashAd) {
        NativeLog.debug("xjxx", TAG + " -> onSplashLoadSuccess");
    }

    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        NativeLog.debug("xjxx", TAG + " -> onSplashLoadFail");
        if (destroyed) return;
        // 23：请求超时
        if (csjAdError.getCode() == 23) {
            NativeLog.debug("xjxx", TAG + " -> onTimeout -> 穿山甲开屏广告");
            // A timeout is mapped to the app code -10003; any other failure passes on the SDK's
            // own code and message.
            if (listener != null) listener.onError(platformName, codeId, -10003, "请求超时");
        } else {
            NativeLog.debug("xjxx", TAG + " -> onError -> 穿山甲开屏广告 : " + csjAdError.getMsg());
            if (listener != null)
                listener.onError(platformName, codeId, csjAdError.getCode(), csjAdError.getMsg());
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        NativeLog.debug("xjxx", TAG + " -> onSplashRenderSuccess");
        if (destroyed) return;

        NativeLog.debug("xjxx", TAG + " -> onSplashAdLoad -> 穿山甲开屏广告");
        // The null check only guards the listener registration; the holder below is built from
        // whatever the SDK passed.
        this.splashAd = splashAd;
        if (this.splashAd != null) {
            //设置开屏广告互动监听回调
            this.splashAd.setSplashAdListener(this);

            //互动类型(下载类广告)
            if (this.splashAd.getInteractionType() == 4) {
                this.splashAd.setDownloadListener(this);
            }
        }
        adInfo = new SplashAdHolder(EnumAdType.穿山甲.getValue(), this.splashAd);
        if (listener != null) {
            listener.onAdPreload(platformName, codeId, adInfo);
            listener.onAdLoaded(platformName, codeId);
        }
    }

    /**
     * Handles a render failure with the same timeout mapping as onSplashLoadFail.
     */
    @Override
    public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError csjAdError) {
        NativeLog.debug("xjxx", TAG + " -> onSplashRenderFail");
        if (destroyed) return;
        // 23：请求超时
        if (csjAdError.getCode() == 23) {
            NativeLog.debug("xjxx", TAG + " -> onTimeout -> 穿山甲开屏广告");
            if (listener != null) listener.onError(platformName, codeId, -10003, "请求超时");
        } else {
            NativeLog.debug("xjxx", TAG + " -> onError -> 穿山甲开屏广告 : " + csjAdError.getMsg());
            if (listener != null)
                listener.onError(platformName, codeId, csjAdError.getCode(), csjAdError.getMsg());
        }
    }

    @Override
    public void onSplashAdClick(CSJSplashAd splashAd) {
        NativeLog.debug("xjxx", TAG + " -> onAdClicked -> 穿山甲开屏广告");
        if (listener != null) listener.onAdClick(platformName, codeId);
    }

    @Override
    public void onSplashAdClose(CSJSplashAd splashAd, int i) {
        NativeLog.debug("xjxx", TAG + " -> onSplashAdClose -> 穿山甲开屏广告");
        // Always passes true for the reward flag, whatever close type arrives in i.
        if (listener != null) listener.onAdClose(platformName, codeId, true, true);
    }

    @Override
    public void onSplashAdShow(CSJSplashAd splashAd) {
        NativeLog.debug("xjxx", TAG + " -> onAdShow -> 穿山甲开屏广告");
        // Reads ecpm from the ad in the callback rather than from the stored field.
        MediationBaseManager manager = splashAd.getMediationManager();
        MediationAdEcpmInfo ecpmInfo = null;
        if (manager != null) {
            ecpmInfo = manager.getShowEcpm();
            if (ecpmInfo != null) {
                NativeLog.debug("xjxx", TAG + " -> onAdShow -> ecpm: "
                        + ecpmInfo.getEcpm() + ", segmentId: "
                        + ecpmInfo.getSegmentId());

                // 首次展示时上报一次ecpm
                String hasReportedECPMKey = "has_reported_ecpm";
                // The flag persists in PrefsStore, so only the first show that carries ecpm info
                // is reported across launches. Shows without ecpm info do not use up the flag.
                if (!PrefsStore.getInstance().getBoolean(hasReportedECPMKey)) {
                    AnalyticsReporter.getInstance().reportEvent("report_ad_ecpm", ecpmInfo.getEcpm());
                    PrefsStore.getInstance().putBoolean(hasReportedECPMKey, true);
                }
                // onAdEvent is sent only when ecpm info exists.
                if (listener != null) {
                    // onAdEvent receives the SDK name taken from ecpmInfo.
                    NativeLog.debug("robin", TAG + " -> ADN平台 : " + ecpmInfo.getSdkName());
                    listener.onAdEvent(ecpmInfo.getSdkName());
                }
            }
        }

        // onAdShow is sent even when ecpmInfo is null.
        if (listener != null) listener.onAdShow(platformName, codeId, ecpmInfo);
    }

}
