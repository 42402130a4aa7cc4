/*
 * Runs the splash flow: it waits for a backend configuration, loads a splash ad and preloads feed
 * ads, and falls back to timed messages, then hands off to the subclass through goNext. A subclass
 * arms the 6 s config timeout, and either onConfigLoaded or message 2 ends that wait and starts
 * enterIndex, which requests the open-screen ad config and starts a SplashAdLoader whose events
 * come back to this class as SplashAdEventListener callbacks. A ready ad cancels all pending
 * messages, and an ad from the 穿山甲 slot is shown through showSplashAd with a 3 s fallback. Errors,
 * closes, fallbacks and some lifecycle returns all lead to onComplete. The flags mHasClickedAd,
 * mForceGoMain and mCanJump, set across onPause, onStop, onRestart and onResume, decide whether
 * coming back from a clicked ad should leave the splash page.
 */
package com.android.photo.xjxx.app.splash;

import listener.SplashAdEventListener;

import ad.FeedAdManager;
import ad.SplashAdLoader;

import ads.SplashAdHolder;

import app.download.WeakHandler;

import app.support.NativeLog;
import app.support.StringHelper;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.photo.xjxx.api.model.entity.AdConfigInfo;
import com.android.photo.xjxx.api.model.req.AdConfigReq;
import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumAdType;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import adconfig.AdConfigManager;


import adconfig.AdConfigApi;

import callback.ResultCallback;

import io.reactivex.disposables.Disposable;

/**
 * 闪屏广告页基类
 */
public abstract class BaseSplashAdActivity<P extends IPresenter> extends BaseActivity<P> implements WeakHandler.MessageListener,
        SplashAdEventListener {
    public static final String TAG = BaseSplashAdActivity.class.getSimpleName();
    /**
     * 是否可以进入主页
     */
    protected boolean mReadyToEnter;
    protected boolean mEnabled = true;
    /**
     * 导致直跳主页
     */
    private boolean mForceGoMain;
    /**
     * 是否可以跳转
     */
    protected boolean mCanJump;

    /**
     * 是否走下一步流程，后台配置接口超时
     */
    protected boolean mConfigTimeOut;
    /**
     * Created only in enterIndex, when the config reply has a non-empty position code, so it stays
     * null until then and every use checks for null first.
     */
    private SplashAdLoader mSplashAdHelper;

    protected ImageView mSplashImage;
    /**
     * Given to adjustLogoLayout when a 快手 ad shows, so the subclass has to assign it before ads
     * can arrive.
     */
    protected FrameLayout mSplashContainer;

    /**
     * Takes the isComplete value from the latest onSplashAdClose, and enterIndex resets it to
     * false when a new attempt starts.
     */
    private boolean mIsComplete;
    protected boolean mPendingFlag;
    /**
     * Message codes: 1 goes to main unless an ad has shown, 2 marks the config request as timed
     * out and starts the splash flow, 3 loads the splash ad then runs handleEnter, and 4 goes to
     * main unconditionally. All of them arrive in onMessage.
     */
    public final WeakHandler mHandler = new WeakHandler(this);
    protected Disposable mDisposable;
    /**
     * Set by onAdClick and cleared in enterIndex. Together with mForceGoMain it tells whether the
     * user left the app through an ad.
     */
    private boolean mHasClickedAd;

    /**
     * Assigned only in onSplashAdReady, for the 穿山甲 slot, so the 快手, 广点通 and 百度 checks elsewhere
     * compare against that value or the field default.
     */
    private int mAdType;
    /**
     * Starts non-null so that the equals checks in onSplashAdClose, onRestart and onResume work
     * before onSplashAdSDKName has run.
     */
    private String mSplashAdSdkName = "";

    /**
     * Set once an ad reports it is visible, which makes a late message 1 do nothing.
     */
    private boolean mAdShowed;

    /**
     * Called only when message 3 is handled, just before handleEnter.
     */
    abstract void requestSplashAd();

    /**
     * Called by onSplashAdReady after every pending message is cancelled and before the ad is
     * shown or skipped.
     */
    abstract void onAdDismissed();

    /**
     * Receives the 穿山甲 ad, whose view this class does not add to any container itself.
     */
    abstract void showSplashAd(CSJSplashAd splashAd);

    /**
     * Code 2 fires after 6000 ms; if the config request has not answered by then, onMessage starts
     * the splash flow without it.
     */
    protected void setRequestConfigTimeOut() {
        NativeLog.debug(TAG + " -> setRequestConfigTimeOut");
        if (mHandler != null) {
            //设置6s超时,请求后台配置
            mHandler.sendEmptyMessageDelayed(2, 6000);
        }
    }

    /**
     * The configuration has answered: like the other outcomes, the wait ends and the entry step
     * runs, unless the timeout has already started it.
     */
    public void onConfigLoaded() {
        if (mConfigTimeOut) {
            return;
        }
        mConfigTimeOut = true;
        cancelConfigTimeOut();
        handleEnter();
    }

    /**
     * Removing message 2 keeps the timeout branch of onMessage from running enterIndex a second
     * time after the config has already answered.
     */
    protected void cancelConfigTimeOut() {
        NativeLog.debug(TAG + " -> cancelConfigTimeOut");
        if (mHandler != null) {
            mHandler.removeMessages(2);
        }
    }

    /**
     * Removes messages 1 and 4, then removeCallbacksAndMessages(null) clears every pending message
     * and runnable, including codes 2 and 3.
     */
    protected void cancelGlobalTimeOut() {
        NativeLog.debug(TAG + " -> cancelGlobalTimeOut");
        if (mHandler != null) {
            mHandler.removeMessages(1);
            mHandler.removeMessages(4);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void enterIndex() {
        try {
            NativeLog.debug("dev", TAG + " -> enterIndex -> mForceGoMain: " + mForceGoMain + ", mHasClickedAd: " + mHasClickedAd);
            NativeLog.debug(TAG + " -> enterIndex -> mForceGoMain: " + mForceGoMain + ", mHasClickedAd: " + mHasClickedAd);
            // Skips a new load when the user clicked an ad and the page was paused or stopped, so
            // returning from the ad does not start a second splash load.
            if (mForceGoMain && mHasClickedAd) {
                return;
            }
            mHasClickedAd = false;
            mIsComplete = false;
            NativeLog.debug("dev", TAG + " -> canLoadSplashAd : " + AdConfigManager.getInstance().canLoadSplashAd());
            // When no splash ad may load, or the config reply has no position code, or the request
            // fails, the flow goes straight to onComplete.
            if (AdConfigManager.getInstance().canLoadSplashAd()) {
                AdConfigReq req = new AdConfigReq(EnumAdShowType.开屏.getValue());
                new AdConfigApi().requestConfig(req, new ResultCallback<AdConfigInfo>() {
                    @Override
                    public void onSuccess(AdConfigInfo config) {
                        if (StringHelper.isNotEmpty(config.getPositionCode())) {
                            // Passes this activity twice, once as the context and once as the
                            // listener, so the loader's show, close, error and ready events come
                            // back to this class.
                            mSplashAdHelper = new SplashAdLoader(BaseSplashAdActivity.this, BaseSplashAdActivity.this,
                                    EnumAdShowType.开屏.getValue(), config.getPositionCode());
                            mSplashAdHelper.startLoad();
                        } else {
                            onComplete();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        onComplete();
                    }
                });
            } else {
                onComplete();
            }
        } catch (Throwable e) {
            // Any Throwable is only printed and logged here, and the method returns normally.
            e.printStackTrace();
            NativeLog.debug(TAG + " -> ex : " + e.getMessage());
        }
    }

    /**
     * 预加载信息流
     */
    private void loadFeedAds() {
        // The two preloads are independent: each asks for its own config and loads three ads with
        // the returned position code, and request errors are ignored.
        if (AdConfigManager.getInstance().canLoadFeedAd()) {
            AdConfigReq req = new AdConfigReq(EnumAdShowType.视频图片列表信息流.getValue());
            new AdConfigApi().requestConfig(req, new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo config) {
                    if (StringHelper.isNotEmpty(config.getPositionCode())) {
                        new FeedAdManager(BaseSplashAdActivity.this, EnumAdShowType.视频图片列表信息流.getValue(),
                                config.getPositionCode()).startLoading(3);
                    }
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
        // This second preload is gated on a non-zero ad count for the landscape feed type, not on
        // canLoadFeedAd.
        if (AdConfigManager.getInstance().getAdCount(EnumAdShowType.横屏视频图片信息流.getValue()) != 0) {
            AdConfigReq req = new AdConfigReq(EnumAdShowType.横屏视频图片信息流.getValue());
            new AdConfigApi().requestConfig(req, new ResultCallback<AdConfigInfo>() {
                @Override
                public void onSuccess(AdConfigInfo config) {
                    if (StringHelper.isNotEmpty(config.getPositionCode())) {
                        new FeedAdManager(BaseSplashAdActivity.this, EnumAdShowType.横屏视频图片信息流.getValue(),
                                config.getPositionCode()).startLoading(3);
                    }
                }

                @Override
                public void onError(String msg) {
                }
            });
        }
    }

    protected void handleEnter() {
        try {
            // Does nothing until mReadyToEnter is true, and the shown code never sets that flag,
            // so it must come from outside this class.
            if (!mReadyToEnter) {
                return;
            }
            NativeLog.debug("dev", TAG + " -> handleEnter : " + mConfigTimeOut);
            NativeLog.debug(TAG + " -> handleEnter: " + mConfigTimeOut);
            // The false branch only arms the 8 s fallback. When the config answers at, say, 2 s,
            // onConfigLoaded sets the flag first, so this call takes the else branch and loads
            // both the splash and the feed ads.
            if (!mConfigTimeOut) {
                if (mHandler != null) {
                    //8秒后还没展示开屏广告，则直接进入主页
                    mHandler.sendEmptyMessageDelayed(1, 8000);
                }
            } else {
                //配置请求超时，直接加载开屏和信息流广告
                enterIndex();
                loadFeedAds();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        // setToDefaults replaces font scale, locale and the other configuration values on each
        // call, so every read through this activity's resources sees default settings, not the
        // user's system settings.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onMessage(Message msg) {
        NativeLog.debug("dev", TAG + " -> handleMsg: " + msg.what + "," + !mAdShowed);
        switch (msg.what) {
            case 2:
                //配置请求超时，直接走开屏流程
                mConfigTimeOut = true;
                enterIndex();
                break;
            case 1:
                // onSplashAdShow already removes message 1, so this check only matters when the
                // message was delivered before that removal.
                if (!mAdShowed) {
                    onComplete();
                }
                break;
            case 4:
                onComplete();
                break;
            case 3:
                requestSplashAd();
                handleEnter();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSplashAdShow() {
        String message = TAG + " -> onSplashAdShow";
        NativeLog.debug("dev", message);
        NativeLog.debug(message);
        mAdShowed = true;
        if (mSplashAdHelper != null) {
            if (mAdType == EnumAdType.快手.getValue()) {
                // For 快手 ads the logo is adjusted inside the subclass's splash container. 穿山甲 ads
                // have their logo adjusted in onSplashAdReady instead.
                mSplashAdHelper.adjustLogoLayout(mSplashContainer);
            }
        }
        if (mHandler != null) {
            // Once an ad is visible, removing message 1 stops both the 8 s and the 3 s fallbacks
            // from leaving the page.
            mHandler.removeMessages(1);
        }
    }

    @Override
    public void onSplashAdClose(boolean isComplete, boolean isSlide) {
        String message = TAG + " -> onSplashAdClose -> isComplete: " + isComplete + ", isSuccess: " + isSlide;
        NativeLog.debug("dev", message);
        NativeLog.debug(message);
        // Without a click, closing always completes. After a click, 广点通 and 百度 leave navigation to
        // the lifecycle callbacks, and SDK name "2454" only sets mCanJump so that the next
        // onResume completes.
        if (!mHasClickedAd) {
            mIsComplete = isComplete;
            onComplete();
        } else {
            //广点通、百度开屏广告不能直接跳转
            if (mAdType == EnumAdType.广点通.getValue() || mAdType == EnumAdType.百度.getValue()) {
                return;
            }
            if (mSplashAdSdkName.equals("2454")) {
                mCanJump = true;
            } else {
                mIsComplete = isComplete;
                onComplete();
            }
        }
    }

    @Override
    public void onSplashAdSDKName(String sdkName) {
        String message = TAG + " -> onSplashAdSDKName : " + sdkName;
        NativeLog.debug("dev", message);
        mSplashAdSdkName = sdkName;
    }

    @Override
    public void onSplashError() {
        String message = TAG + " -> onSplashError";
        NativeLog.debug("dev", message);
        NativeLog.debug(message);
        onComplete();
    }

    @Override
    public void onSplashRequestAd() {
        String message = TAG + " -> onSplashRequestAd";
        NativeLog.debug("dev", message);
        NativeLog.debug(message);
    }

    @Override
    public void onSplashAdLoaded() {
        String message = TAG + " -> onSplashAdLoaded";
        NativeLog.debug("dev", message);
        NativeLog.debug(message);
    }

    @Override
    public void onSplashAdReady(SplashAdHolder splashAd) {
        String message = TAG + " -> onSplashAdReady";
        NativeLog.debug("dev", message + " : " + splashAd.getSlot());
        NativeLog.debug(message);
        // Clearing every pending message here cancels both the config timeout and the 8 s
        // fallback, so from this point only the 3 s message armed below can end the page on a
        // timer.
        cancelGlobalTimeOut();
        onAdDismissed();
        // Only a 穿山甲 slot with a non-null ad is shown. Any other ready ad goes straight to
        // onComplete.
        if (splashAd.getSlot() == EnumAdType.穿山甲.getValue() && splashAd.getSplashAd() != null) {
            mAdType = splashAd.getSlot();
            View csjView = splashAd.getSplashAd().getSplashView();
            if (mSplashAdHelper != null) {
                mSplashAdHelper.adjustLogoLayout(csjView);
            }
            //穿山甲广告需要自己添加到容器中
            showSplashAd(splashAd.getSplashAd());
            if (mHandler != null) {
                //3秒后还没展示开屏广告，则直接进入主页
                mHandler.sendEmptyMessageDelayed(1, 3000);
            }
        } else {
            onComplete();
        }
    }

    @Override
    public void onAdClick() {
        NativeLog.debug("xjxx", TAG + " -> onAdClick");
        mHasClickedAd = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Clears all delayed messages so that none of them reaches onMessage after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NativeLog.debug(TAG + " -> onPause: " + mHasClickedAd);
        if (mHasClickedAd) {
            // A pause after a click marks the visit as a trip to the ad, and clearing mCanJump
            // makes SDK "2454" wait for a fresh permission before onResume may complete.
            mForceGoMain = true;
        }
        mCanJump = false;
        NativeLog.debug("xjxx", TAG + " -> onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        NativeLog.debug("dev", TAG + " -> onRestart -> AdType: " + mAdType + ", CanJump: " + mCanJump + ", HasClickedAd: " + mHasClickedAd + ", " +
                "ForceGoMain: " + mForceGoMain);
        NativeLog.debug(TAG + " -> onRestart -> AdType: " + mAdType + ", CanJump: " + mCanJump + ", HasClickedAd: " + mHasClickedAd + ", ForceGoMain: "
                + mForceGoMain);
        // SDK "2454" is handled in onResume instead. Any other SDK completes on restart only when
        // an ad was clicked and the page was paused or stopped; otherwise it just allows jumping.
        if (!mSplashAdSdkName.equals("2454")) {
            if (mHasClickedAd && mForceGoMain) {
                onComplete();
            } else {
                mCanJump = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeLog.debug("xjxx", TAG + " -> onResume");
        // For "2454" the first resume only sets mCanJump, and a later resume completes once
        // onSplashAdClose or this method has set it again, unless onPause cleared it in between.
        if (mSplashAdSdkName.equals("2454")) {
            if (mCanJump) {
                onComplete();
            }
            mCanJump = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        NativeLog.debug("dev", TAG + " -> onStop");
        NativeLog.debug(TAG + " -> onStop");
        // Set even without a click. On its own it has no effect; enterIndex and onRestart act on
        // it only when mHasClickedAd is also true.
        mForceGoMain = true;
    }

    /**
     * Every exit path in this class ends here. Setting mCanJump before goNext keeps the flag
     * consistent when the subclass reads it.
     */
    public void onComplete() {
        NativeLog.debug("dev", TAG + " -> onComplete");
        NativeLog.debug(TAG + " -> onComplete");
        mCanJump = true;
        goNext();
    }

    abstract void goNext();
}
