/*
 * Drives an unlock-by-rewarded-video flow for one Activity and reports outcomes as Integer codes
 * through an OaidListener. preUnlock() first emits ShowAdTip and starts loading the ad.
 * showRewardAd() later shows a loading dialog and, after 500 ms, asks RewardAdManager to play the
 * ad with this object as its callback. Close, error and failed-preload paths end in handleAdClose,
 * which hides the dialog and either emits HandleClick or warns that the video was not finished.
 */
package reward;

import listener.RewardRequestCallback;
import listener.RewardShowCallback;

import ad.RewardAdManager;

import android.app.Activity;

import app.common.UserSession;

import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.NativeLog;
import com.android.photo.xjxx.util.OaidHelper;

import callback.OaidListener;

import com.android.photo.xjxx.enums.EnumAdShowType;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.bramerel.xjxx.R;

public class RewardAdHelper implements RewardShowCallback {
    public static final String TAG = "b";
    private Activity activity;
    private LoadingDialog loadingDialog;

    private OaidListener<Integer> callback;

    public RewardAdHelper(Activity activity, OaidListener<Integer> callBack) {
        this.activity = activity;
        callback = callBack;
    }

    public void preUnlock() {
        NativeLog.debug("neil", TAG + " -> preUnlock");
        showTip();
        loadRewardAd();
    }

    private void loadRewardAd() {
        NativeLog.debug("neil", TAG + " -> loadRewardAd 加载激励视频");
        if (activity != null) {
            RewardAdManager.getInstance().requestRewardAd(
                    activity,
                    EnumAdShowType.解锁功能激励视频.getValue(),
                    new RewardRequestCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // A preload failure counts as a one-step close, so a non-null callback
                            // still receives HandleClick.
                            handleAdClose(true);
                        }
                    });
        }
    }

    public void showRewardAd() {
        NativeLog.debug("neil", TAG + " -> showRewardAd");
        if (activity != null) {
            showLoadingDialog();
            AppExecutors.runDelayed(this::loadAd, 500L);
        } else {
            // Ends as an unfinished view: HandleClick is emitted only if the OAID and session
            // check passes, and no toast can follow because activity is null.
            handleAdClose(false);
        }
    }

    private void loadAd() {
        RewardAdManager.getInstance().showRewardAd(activity, this);
    }

    @Override
    public void onAdShow() {
        NativeLog.debug("neil", TAG + " -> onAdShow");
        hideLoadingDialog();
    }

    @Override
    public void onAdClose(boolean isOneStep, boolean result) {
        NativeLog.debug("neil", TAG + " -> onAdClose : " + isOneStep);
        handleAdClose(isOneStep);
        RewardAdManager.getInstance().destroy();
    }

    private void handleAdClose(boolean isOneStep) {
        NativeLog.debug("neil", TAG + " -> onAdCloseCallBack : " + isOneStep);
        hideLoadingDialog();
        if (callback != null) {
            // When OAID is supported and the session is not paused, the reward is granted whatever
            // isOneStep is. For example, supported=true, paused=false and isOneStep=false still
            // emit HandleClick.
            if (OaidHelper.getInstance().isSupported() && (!UserSession.getInstance().isPaused())) {
                callback.onResult(EnumSetCallBackType.HandleClick.getValue());
            } else {
                // Otherwise only a one-step close grants it; an unfinished view shows the
                // not_complete_video toast instead.
                if (isOneStep) {
                    callback.onResult(EnumSetCallBackType.HandleClick.getValue());
                } else if (activity != null) {
                    GuideLogger.getInstance().showToast(activity.getString(R.string.not_complete_video));
                }
            }
        }
    }

    @Override
    public void onError() {
        NativeLog.debug("neil", TAG + " -> onError");
        handleAdClose(true);
    }

    // 显示加载对话框
    private void showLoadingDialog() {
        // Any Throwable from building or showing the dialog is printed and swallowed, so the ad
        // flow carries on.
        try {
            NativeLog.debug("neil", TAG + " -> showLoadingDialog");
            if (!activity.isFinishing()) {
                loadingDialog = new LoadingDialog(activity, activity.getString(R.string.video_loading), true);
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void hideLoadingDialog() {
        try {
            NativeLog.debug("neil", TAG + " -> hideLoadingDialog");
            // The reference is cleared only after a dismissal, so a second hide call does nothing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showTip() {
        NativeLog.debug("neil", TAG + " -> showTip");
        if (callback != null) {
            callback.onResult(EnumSetCallBackType.ShowAdTip.getValue());
        }
    }

}
