/*
 * Process-wide singleton that caches one preloaded rewarded video and shows it on demand.
 * requestRewardAd fetches a position code from the config API and starts a RewardAdLoader, whose
 * results come back through the RewardLoadCallback methods. showRewardAd either plays the cached
 * ad at once or sets showPending. In that case onPreloadAdReady plays the ad when the load
 * finishes, or onPreloadAdNoMatch closes it. These calls share rewardAd, lastReadyTime,
 * requesting, noMatch and showPending. A cached ad counts as stale after expireMillis (28
 * minutes), and onPreloadAdClose releases the ad and drops the activity and listener.
 */
package ad;

import android.app.Activity;
import android.os.SystemClock;

import com.android.photo.xjxx.api.model.entity.AdConfigInfo;
import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumAdType;

import ads.RewardAdHolder;

import listener.RewardLoadCallback;
import listener.RewardRequestCallback;
import listener.RewardShowCallback;

import app.support.NativeLog;
import app.support.StringHelper;

import callback.ResultCallback;
import adconfig.AdConfigApi;

/**
 * 奖励广告
 */
public class RewardAdManager implements RewardLoadCallback {
    public static final String TAG = "d";

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static RewardAdManager instance = new RewardAdManager();
    // 广告加载器
    private RewardAdLoader loader;
    // 当前加载的广告
    private RewardAdHolder rewardAd;
    // 加载最后时间
    private long lastReadyTime;
    // 最后请求时间
    private long requestTime;
    // 当前是否加载中
    private boolean requesting;
    // 广告是否没匹配上
    private boolean noMatch;
    // 当前广告展示位类型
    private int adShowType;
    // 当前活动窗口
    private Activity activity;
    // 是否展示广告
    private boolean showPending;
    // 回调事件
    private RewardShowCallback listener;
    // 缓存过期时间，28分钟
    private long expireMillis = 28 * 60 * 1000;

    public static RewardAdManager getInstance() {
        return instance;
    }

    /**
     * 预加载请求广告
     */
    @Override
    public void onPreloadRequestAd() {
        NativeLog.debug("AdReward", TAG + " -> onPreloadRequestAd");
    }

    /**
     * 广告展示
     */
    @Override
    public void onPreloadAdShow() {
        // Forwards to whichever listener the last showRewardAd installed.
        NativeLog.debug("AdReward", TAG + " -> onPreloadAdShow");

        if (listener != null) {
            listener.onAdShow();
        }
    }

    /**
     * 广告准备就绪，如需展示则直接展示
     *
     * @param ad
     */
    @Override
    public void onPreloadAdReady(RewardAdHolder ad) {
        try {
            NativeLog.debug("AdReward", TAG + " -> onPreloadAdReady");
            // Ending the request and stamping lastReadyTime starts the expiry clock that
            // requestRewardAd and showRewardAd compare against expireMillis.
            requesting = false;
            lastReadyTime = SystemClock.elapsedRealtime();

            rewardAd = ad;

            NativeLog.debug("AdReward", TAG + " -> onPreloadAdReady rewardAd : " + rewardAd);

            if (rewardAd != null) {
                // 重置缓存过期时间
                expireMillis = 28 * 60 * 1000;

                NativeLog.debug("AdReward", TAG + " -> onPreloadAdReady needShow : " + showPending);

                // A show was requested while this load was running, so the ad is played now
                // instead of waiting for another showRewardAd.
                if (showPending) {
                    showPending = false;

                    boolean shown = false;
                    // Only a 穿山甲 slot with a non-null inner ad can play. Nulling the inner ad
                    // after playing means a second show of the same holder takes the error branch
                    // in showRewardAd.
                    if (ad.getSlot() == EnumAdType.穿山甲.getValue()) {
                        if (ad.getRewardAd() != null) {
                            ad.getRewardAd().showRewardVideoAd(activity); // 需要传入activity
                            ad.setRewardAd(null);//避免重复调用
                            shown = true;
                        }
                    }

                    // The show was pending but nothing could play, so the listener gets onError.
                    if (!shown && listener != null) {
                        listener.onError();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPreloadAdLoaded() {
        // Also stamps lastReadyTime, although the cached holder itself is set only in
        // onPreloadAdReady.
        requesting = false;
        lastReadyTime = SystemClock.elapsedRealtime();
    }

    /**
     * 无广告
     */
    @Override
    public void onPreloadAdNoMatch() {
        NativeLog.debug("AdReward", TAG + " -> onPreloadAdNoMatch");

        requesting = false;
        // noMatch makes a later showRewardAd fail at once instead of waiting.
        noMatch = true;

        // 如需展示广告，则直接调完成
        if (showPending) {
            showPending = false;
            if (listener != null) {
                // The listener is told the ad closed with adShow true and rewardVerify false.
                listener.onAdClose(true, false);
            }
        }
    }

    @Override
    public void onPreloadAdClose(boolean adShow, boolean rewardVerify) {
        NativeLog.debug("AdReward", TAG + " -> onPreloadAdClose");

        // Releasing the holder ensures that the next requestRewardAd loads a fresh ad.
        if (rewardAd != null) {
            rewardAd.clearRewardAd();
            rewardAd = null;
        }

        if (listener != null) {
            listener.onAdClose(adShow, rewardVerify);
        }

        requesting = false;
        // After a close, the activity and listener are dropped, so a later show must supply them
        // again through showRewardAd.
        activity = null;
        listener = null;
    }

    /**
     * 停止加载广告
     */
    public void destroy() {
        // Resets the cache, timers and flags. adShowType -1 means no earlier type matches the
        // debounce check in requestRewardAd.
        try {
            NativeLog.debug("AdReward", TAG + " -> destory");

            if (rewardAd != null) {
                rewardAd.clearRewardAd();
                rewardAd = null;
            }

            lastReadyTime = 0;
            requestTime = 0;
            requesting = false;
            showPending = false;
            adShowType = -1;
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 预加载
     */
    public void requestRewardAd(final Activity activity, final int adShowType, final RewardRequestCallback callback) {
        try {
            NativeLog.debug("AdReward", TAG + " -> requestRewardAd -> adShowType: " + EnumAdShowType.fromValue(adShowType).name());

            this.activity = activity;

            // Debounce: a repeat request for the same show type while one is running, within 10 s
            // of the last, returns without calling the callback. For example, a call 4 s later is
            // ignored, but one 11 s later proceeds.
            if (requesting && adShowType == this.adShowType && SystemClock.elapsedRealtime() - requestTime < 10 * 1000) {
                return;
            }

            requestTime = SystemClock.elapsedRealtime();
            this.adShowType = adShowType;

            NativeLog.debug("AdReward", TAG + " -> requestRewardAd -> 是否已缓存视频：" + (rewardAd != null));

            if (rewardAd != null) {
                // Example: an ad ready at time 0 and requested again at 30 minutes has 1,800,000
                // ms > 1,680,000 ms elapsed, so it is reloaded.
                boolean needReload = SystemClock.elapsedRealtime() - lastReadyTime > expireMillis;

                NativeLog.debug("AdReward", TAG + " -> requestRewardAd -> 缓存视频是否过期：" + needReload);

                // A fresh cached ad is reported as success with no network request.
                if (!needReload) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    return;
                }

                // 更新Ad对象
                rewardAd.clearRewardAd();
                rewardAd = null;
            }

            // Flags are reset before the config request so that a stale pending show or no-match
            // result does not carry over.
            showPending = false;
            requesting = true;
            noMatch = false;

            new AdConfigApi().requestConfig(new AdConfigReq(adShowType), new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo result) {
                    // A new loader replaces any earlier one. callback.onSuccess here means loading
                    // has started, not that an ad is ready.
                    if (StringHelper.isNotEmpty(result.getPositionCode())) {
                        loader = new RewardAdLoader(activity, RewardAdManager.this, adShowType, result.getPositionCode());
                        loader.startLoad();

                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else {
                        // An empty position code is treated the same as no matching ad.
                        RewardAdManager.this.onPreloadAdNoMatch();
                        if (callback != null) {
                            callback.onError();
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    RewardAdManager.this.onPreloadAdNoMatch();
                    if (callback != null) {
                        callback.onError();
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 展示广告
     */
    public void showRewardAd(Activity activity, RewardShowCallback listener) {
        try {
            this.activity = activity;
            this.listener = listener;
            // The flag stays set while a load is running. onPreloadAdReady or onPreloadAdNoMatch
            // later resolves it.
            this.showPending = true;

            // If no ad was ever ready, lastReadyTime is 0, so the elapsed time exceeds 28 minutes
            // and this is true.
            boolean needReload = SystemClock.elapsedRealtime() - lastReadyTime > expireMillis;
            NativeLog.debug("AdReward", TAG + " -> showRewardAd -> 是否过期：" + needReload);

            if (rewardAd == null || needReload) {
                // With no usable ad, the show fails at once if the last load found nothing or no
                // load is running. Otherwise showPending stays set for the running load to
                // resolve.
                if (noMatch || !requesting) { // 没拉取到广告视频
                    showPending = false;
                    if (listener != null) {
                        listener.onError();
                    }
                }
            } else {
                // A playable cached ad is shown immediately, and its inner ad is cleared so it
                // cannot be shown twice.
                if (rewardAd.getSlot() == EnumAdType.穿山甲.getValue() && rewardAd.getRewardAd() != null) {
                    showPending = false;
                    rewardAd.getRewardAd().showRewardVideoAd(activity);
                    rewardAd.setRewardAd(null);//避免重复调用
                } else {
                    // A holder that cannot play is dropped, so the next request loads anew.
                    rewardAd = null;
                    showPending = false;
                    if (listener != null) {
                        listener.onError();
                    }
                }
            }

            // This check runs only while the show is still waiting for a running load.
            if (showPending && loader != null && !loader.hasAvailableAds()) {
                if (listener != null) {
                    listener.onError();
                }
            }
        } catch (Throwable e) {
            // Any exception during the show is reported to the listener as onError.
            if (listener != null) {
                listener.onError();
            }

            e.printStackTrace();
        }
    }
}
