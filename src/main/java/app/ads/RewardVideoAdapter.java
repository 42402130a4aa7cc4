/*
 * Connects the ad SDK's rewarded-video flow to the app's AdListener. loadAd builds an AdSlot from
 * an AdCodeInfo and requests one portrait ad, with this object as the load listener. When the SDK
 * reports the ad loaded or cached, bindRewardVideoAd wraps it in a RewardAdHolder and registers
 * this object for show, click, reward and close callbacks, plus a separate listener for the
 * play-again video. SDK callbacks are passed on to the listener with the platform name and codeId.
 * rewardGranted is reset on each load and collects reward and completion signals so onAdClose can
 * report them, while the destroyed flag keeps load results and load errors from reaching the
 * listener after teardown.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;

import com.android.photo.xjxx.app.GlobalApp;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bramerel.xjxx.R;

import ad.RewardAdManager;
import listener.AdListener;
import ads.AdCodeInfo;
import ads.RewardAdHolder;
import app.support.NativeLog;
import app.support.StringHelper;
import app.support.GuideLogger;
import base.BaseRewardAd;
import com.android.photo.xjxx.util.OaidHelper;

/**
 * 广告适配器
 */
public class RewardVideoAdapter extends BaseRewardAd implements
        TTAdNative.RewardVideoAdListener
        , TTRewardVideoAd.RewardAdInteractionListener
        , TTAppDownloadListener {
    /**
     * Reuses the manager's log tag so adapter and manager messages share one filter, and tagName
     * prefixes each message with this class.
     */
    protected static final String TAG = RewardAdManager.TAG;
    protected static final String tagName = RewardVideoAdapter.class.getSimpleName();
    /**
     * Enum constant name sent as the first argument of every listener callback in this class.
     */
    private final String platformName = EnumAdType.穿山甲.name();

    private AdSlot adSlot;
    private RewardAdHolder adInfo;

    private TTRewardVideoAd rewardVideoAd;

    /**
     * Set only when loadAd gets a non-blank code id, so it is null before the first such load and
     * keeps the previous value when a later call is skipped.
     */
    private String codeId;
    /**
     * Scene of the current load, compared in both reward callbacks to pick the toast text.
     */
    private int sceneType;
    /**
     * Cleared after each request and set once onRewardVideoAdLoad has notified the listener;
     * onRewardVideoCached checks it to decide whether to send onAdPreload.
     */
    private boolean adLoaded;
    /**
     * Reported to the listener on close; set by a valid onRewardArrived or onRewardVerify and by
     * onVideoComplete, and cleared only at the start of loadAd.
     */
    private boolean rewardGranted;

    /**
     * Byte count of the last pause that showed a toast; because it starts at 0, a pause reported
     * at 0 bytes shows no toast.
     */
    private long lastPausedSize = 0;

    @Override
    public void setListener(AdListener listener) {
        super.setListener(listener);
    }

    /**
     * The result arrives later through onRewardVideoAdLoad, onRewardVideoCached or onError. With a
     * null codeInfo or a blank code id, nothing is requested and the listener hears nothing.
     */
    public void loadAd(Activity activity, final AdCodeInfo codeInfo) {
        try {
            if (destroyed) return;

            // Cleared before the request so that a reward from the previous ad is not reported
            // when the next ad closes.
            rewardGranted = false;
            loading = true;

            if (codeInfo != null && StringHelper.isNotBlank(codeInfo.getCodeId())) {
                NativeLog.debug(TAG, tagName + " -> loading -> 穿山甲激励视频广告位代码：" + codeInfo.getCodeId());
                this.codeId = codeInfo.getCodeId();
                this.sceneType = codeInfo.getSceneType();
                //创建TTAdNative对象，用于调用广告请求接口
                TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

                //创建广告请求参数AdSlot
                adSlot = new AdSlot.Builder()
                        .setCodeId(codeInfo.getCodeId())// 广告代码位
                        .setSupportDeepLink(true) // 是否请求使用深度链接
                        .setImageAcceptedSize(1080, 1920)
                        .setExpressViewAcceptedSize(500, 500)
                        .setUserID(OaidHelper.getInstance().getUid()) // 请求广告系统用户的id
                        .setOrientation(1) // 期望视频的播放方向：竖屏
                        .setAdCount(1) // 请求广告的数量
                        .build();

                //请求广告
                mTTAdNative.loadRewardVideoAd(adSlot, this);

                // Cleared after the request is issued, then onAdStartRequest tells the listener
                // that a request is under way.
                adLoaded = false;
                if (listener != null) listener.onAdStartRequest(platformName);
            }
        } catch (Throwable e) {
            // Any throwable from SDK setup or the slot builder ends up here as error -10002,
            // reported with whatever codeId holds at that point.
            if (listener != null)
                listener.onError(platformName, codeId, -10002, "广告初始化失败");
        }
    }

    /**
     * Passes the rewardGranted value collected during playback; the last argument is always true.
     */
    @Override
    public void onAdClose() {
        NativeLog.debug(TAG, tagName + " -> onAdClose -> 穿山甲激励视频广告");
        if (listener != null) listener.onAdClose(platformName, codeId, rewardGranted, true);
    }

    @Override
    public void onAdShow() {
        NativeLog.debug(TAG, tagName + " -> onAdShow -> 穿山甲激励视频广告");
        // Reads the ecpm of the ad being shown from the last bound ad's mediation manager. When
        // the manager or its info is null, the listener gets a null ecpmInfo.
        MediationBaseManager manager = rewardVideoAd.getMediationManager();
        MediationAdEcpmInfo ecpmInfo = null;
        if (manager != null) {
            ecpmInfo = manager.getShowEcpm();
            if (ecpmInfo != null) {
                NativeLog.debug("xjxx", tagName + " -> onAdShow -> ecpm : "
                        + ecpmInfo.getEcpm());
            }
        }

        if (listener != null) {
            listener.onAdShow(platformName, codeId, ecpmInfo);
        }

    }

    @Override
    public void onAdVideoBarClick() {
        NativeLog.debug(TAG, tagName + " -> onAdVideoBarClick -> 穿山甲激励视频广告");
        if (listener != null) listener.onAdClick(platformName, codeId);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        //开始下载
    }

    /**
     * Shows one toast for each new paused byte count. For example, pauses at 512, 512 and 1024
     * bytes produce toasts for 512 and 1024 only.
     */
    @Override
    public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
        if (currentBytes == lastPausedSize) return;
        lastPausedSize = currentBytes;
        GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getString(R.string.ad_stop_download));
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
     * Load failures are dropped after destroy, whereas onVideoError passes playback errors on
     * without checking destroyed.
     */
    @Override
    public void onError(int code, String message) {
        NativeLog.debug(TAG, tagName + " -> onError -> 穿山甲激励视频广告，code：" + code + "，error：" + message);
        if (destroyed) return;
        if (listener != null) listener.onError(platformName, codeId, code, message);
    }

    @Override
    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        NativeLog.debug(TAG, tagName + " -> onRewardArrived  -> 穿山甲激励视频广告");
        // Either reward callback grants a valid reward, so if both fire the toast shows twice. The
        // new-user privilege scene gets its own text.
        if (!isRewardValid) return;
        rewardGranted = true;
        if (sceneType != EnumAdShowType.新用户特权弹窗激励视频.getValue())
            GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getResources().getString(R.string.ad_verify));
        else
            GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getResources().getString(R.string.ad_verify_free));
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        NativeLog.debug(TAG, tagName + " -> onRewardVerify  -> 穿山甲激励视频广告");
        // An invalid verification leaves rewardGranted unchanged, so a grant already made by
        // onRewardArrived or onVideoComplete still stands.
        if (!rewardVerify) return;
        rewardGranted = true;
        if (sceneType != EnumAdShowType.新用户特权弹窗激励视频.getValue())
            GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getResources().getString(R.string.ad_verify));
        else
            GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getResources().getString(R.string.ad_verify_free));
    }

    /**
     * Binds the ad even when no listener is set. adLoaded becomes true only when a listener
     * exists, and then onAdPreload is sent before onAdLoaded.
     */
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

        NativeLog.debug(TAG, tagName + " -> onRewardVideoAdLoad -> 穿山甲激励视频广告");
        if (destroyed) return;

        bindRewardVideoAd(ad);

        if (listener != null) {
            adLoaded = true;
            listener.onAdPreload(platformName, codeId, adInfo);
            listener.onAdLoaded(platformName, codeId);
        }
    }

    @Override
    public void onRewardVideoCached() {
        NativeLog.debug(TAG, tagName + " -> onRewardVideoCached -> 穿山甲激励视频广告");
    }

    /**
     * A skip is reported to the listener as completion, but unlike onVideoComplete it does not set
     * rewardGranted.
     */
    @Override
    public void onSkippedVideo() {
        NativeLog.debug(TAG, tagName + " -> onSkippedVideo -> 穿山甲激励视频广告");
        if (listener != null) listener.onAdComplete(platformName, codeId);
    }

    @Override
    public void onVideoComplete() {
        NativeLog.debug(TAG, tagName + " -> onVideoComplete -> 穿山甲激励视频广告");
        // Completion counts as a reward even when no reward callback arrives. This path passes
        // codeId like the other callbacks.
        if (listener != null) listener.onAdComplete(platformName, codeId);
        rewardGranted = true;
    }

    @Override
    public void onVideoError() {
        NativeLog.debug(TAG, tagName + " -> onVideoError -> 穿山甲激励视频广告");
        // Reports playback errors with the fixed code 502 and does not check destroyed.
        if (listener != null) listener.onError(platformName, codeId, 502, "video error");
    }

    /**
     * adLoad和cached回调顺序不固定，未通知过加载完成时在这里补发
     */
    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
        NativeLog.debug(TAG, tagName + " -> onRewardVideoCached 带参数 -> 穿山甲激励视频广告");
        if (destroyed) return;

        // The cached callback can come before the load callback. In that case adLoaded stays
        // false, so a later onRewardVideoAdLoad binds the ad again and sends onAdPreload a second
        // time, followed by onAdLoaded. On a reload the holder is rebound when it still wraps the
        // previous ad.
        if (listener != null && !adLoaded) {
            // Compares by reference, so the same ad object delivered again is not wrapped or
            // registered a second time.
            if (rewardVideoAd != ad) {
                bindRewardVideoAd(ad);
            }
            // Only onAdPreload is sent here; onAdLoaded still waits for onRewardVideoAdLoad.
            listener.onAdPreload(platformName, codeId, adInfo);
        }

    }

    /**
     * Replaces the holder and the current ad, then registers this object so the callbacks above
     * fire for this ad. It must run before the ad is shown, or show, reward and close events would
     * not reach the listener.
     */
    private void bindRewardVideoAd(TTRewardVideoAd ad) {
        adInfo = new RewardAdHolder(EnumAdType.穿山甲.getValue(), ad);
        rewardVideoAd = ad;
        ad.setRewardAdInteractionListener(this);
        // The play-again video passes only show and click on to the listener. Its close, reward,
        // skip and error callbacks only log, and its completion shows the normal reward toast
        // whatever the sceneType, without touching rewardGranted.
        rewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onAdShow");
                // Uses the ad passed to bindRewardVideoAd rather than the field, so a later rebind
                // does not change which ad this listener reads ecpm from.
                MediationBaseManager manager = ad.getMediationManager();
                MediationAdEcpmInfo ecpmInfo = null;
                if (manager != null) {
                    ecpmInfo = manager.getShowEcpm();
                    if (ecpmInfo != null) {
                        NativeLog.debug("xjxx", tagName + " -> onAdShow -> ecpm : "
                                + ecpmInfo.getEcpm());
                    }
                }

                if (listener != null) {
                    listener.onAdShow(platformName, codeId, ecpmInfo);
                }
            }

            @Override
            public void onAdVideoBarClick() {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onAdVideoBarClick");
                if (listener != null) listener.onAdClick(platformName, codeId);
            }

            @Override
            public void onAdClose() {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onAdClose");
            }

            @Override
            public void onVideoComplete() {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onVideoComplete");
                //验证奖励
                GuideLogger.getInstance().showToast(GlobalApp.getAppContext().getResources().getString(R.string.ad_verify));
            }

            @Override
            public void onVideoError() {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onRewardVerify");
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onRewardArrived");
            }

            @Override
            public void onSkippedVideo() {
                NativeLog.debug(TAG, tagName + " -> 再看一个激励视频 onSkippedVideo");
            }
        });
        // 4：下载类广告
        if (ad.getInteractionType() == 4) {
            // Only download-type ads get this listener, so pause toasts come only from those ads.
            rewardVideoAd.setDownloadListener(this);
        }

    }
}
