/*
 * Runs the photo-rap screen. It plays the chosen style's preview video in a loop, lets the user
 * favourite the style, and runs the produce flow. Tapping produce may show a one-time notice, then
 * runs an order or entitlement check, then opens a photo source dialog. The picked or captured
 * photo goes through FileDownloader, is uploaded with credentials fetched by the presenter, and is
 * submitted as a task, which is polled until the presenter reports a result. The fields styleInfo,
 * imagePath, pendingDialog and loadingDialog carry state between these asynchronous callbacks.
 * Order events from the event bus can reopen the photo dialog after a payment.
 */
package com.android.photo.xjxx.app.rap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.rap.di.RapProduceModule;
import app.rap.di.RapProduceView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.FileDownloader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.CountdownTimer;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;


import app.common.UserSession;
import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;
import analytics.ActionLogger;
import util.ClickThrottle;
import torbetia.VipFunctionConfig;

import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import user.di.UserLoginHelper;

import reward.RewardAdHelper;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

public class RapProduceActivity extends BaseActivity<RapProducePresenter> implements RapProduceView {

    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Read from the "data" extra in getIntentData. When it is null, initData sets no title and
     * starts no player, and showSelectPhotoDialog, collectStyle and the click logging do nothing.
     */
    private AiAbilityStyleInfo styleInfo;
    protected TXVodPlayer vodPlayer;
    protected LoadingDialog loadingDialog;
    /**
     * Path of the photo being processed. It is set from the picker or camera result and replaced
     * by FileDownloader's result on success, then read by showUploadInfo for the upload.
     */
    private String imagePath;
    public static final String TAG = "RapProduceActivity";

    @Subscriber
    public void onEventMainThread(EventMessage message) {
        // Any non-null message closes the screen unless NativeActivityHelper.shouldStay says it
        // should remain.
        if (null != message) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (null != event) {
            try {
                // Reacts only to events for orders from 照片说唱, and only while the session's current
                // activity is a RapProduceActivity, so events raised while another screen is in
                // front open no dialogs here.
                if (event.getOrderFrom() == EnumOrderFrom.照片说唱.getValue()) {
                    if (UserSession.getInstance().getCurrentActivity() != null) {
                        if (UserSession.getInstance().getCurrentActivity() instanceof RapProduceActivity) {

                            if (event.isSuccess()) {
                                // The photo source dialog is posted with a 50 ms delay rather than
                                // shown inline.
                                AppExecutors.runDelayed(() -> showSelectPhotoDialog(), 50L);
                            } else {
                                // Same fallback as in handleOrderResult: the VIP-only dialog when
                                // VipFunctionConfig enables this source, otherwise a reward ad for
                                // logged-in users. A logged-out user gets neither.
                                if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.照片说唱.getValue())) {
                                    showVipNoticeDialog();
                                } else if (isLoggedIn()) {
                                    //激励视频回调
                                    pendingDialog = new RewardAdHelper(this, this::handleAdCallback);
                                    // The helper is kept in pendingDialog so the confirm button in
                                    // showRewardAdDialog can later call showRewardAd on this same
                                    // instance.
                                    pendingDialog.preUnlock();
                                }
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }
    }

    private void handleAdCallback(Integer type) {

        // ShowAdTip leads to the reward prompt and HandleClick, sent once the ad unlocks the
        // feature, opens the photo dialog. Any other value is ignored.
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();

        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            showSelectPhotoDialog();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a RapProduceModule bound to this view, then injects
        // mPresenter.
        HugMakeComponent
                .newBuilder()
                .appComponent(appComponent)
                .module(new RapProduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {

        try {
            styleInfo = (AiAbilityStyleInfo) this.getIntent().getSerializableExtra("data");
            // If the extra is missing, toString throws and is caught, leaving styleInfo null. A
            // wrong extra type fails the cast and is caught the same way.
            NativeLog.debug("neil", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_rap_produce;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (styleInfo != null) {
            mTvTitle.setText(styleInfo.getStyleName());
            initPlayer();
        }
    }

    private void initPlayer() {
        // The player is configured fully before playback so autoplay starts looping, with sound,
        // into mTXCloudVideoView as soon as a URL is given.
        vodPlayer = new TXVodPlayer(this);
        vodPlayer.setRenderRotation(0);
        vodPlayer.setRenderMode(1);
        vodPlayer.setLoop(true);
        vodPlayer.setAutoPlay(true);
        vodPlayer.setMute(false);
        vodPlayer.setPlayerView(mTXCloudVideoView);
        // With an empty URL the player still exists but stays idle; pausePlayer, resumePlayer and
        // releaseResources act on it either way.
        if (StringHelper.isNotEmpty(styleInfo.getM3u8Url())) {
            vodPlayer.startPlay(styleInfo.getM3u8Url());
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_collect, R.id.tv_produce})
    public void onClick(View view) {
        int viewId = view.getId();

        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.tv_collect) {
            //打点上报
            if (styleInfo != null) {

                // The click is logged before the login check, so a favourite tap is recorded even
                // when the user then declines to log in.
                UserActionLogSaveReq req = new UserActionLogSaveReq("page_click").buildProperties("click_location", "ability_favorite").buildProperties("ability_id", styleInfo.getAbilityId()).buildProperties("ability_style_id", styleInfo.getId());

                ActionLogger.getInstance().saveUserActionLog(req);
            }

            if (isLoggedIn()) {
                collectStyle();
            } else {
                // The login callback goes through collectIfLoggedIn, which checks the login state
                // again and shows a failure toast if the user is still logged out.
                new UserLoginHelper(this, this::collectIfLoggedIn).show();
            }
        } else if (viewId == R.id.tv_produce) {

            //打点上报
            if (styleInfo != null) {
                UserActionLogSaveReq req = new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId());

                ActionLogger.getInstance().saveUserActionLog(req);
            }

            checkAiNoticeThenStart();

        }
    }

    private void collectIfLoggedIn() {
        if (isLoggedIn()) {
            collectStyle();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    /**
     * Preference key that onConfirm sets to true; after that, later produce taps skip the AI
     * notice.
     */
    private final String sp_has_shown_use_ai_notice_dialog = "sp_has_shown_use_ai_notice_dialog";

    private void checkAiNoticeThenStart() {

        boolean hasShown = PrefsStore.getInstance().getBoolean(sp_has_shown_use_ai_notice_dialog, false);
        // The notice appears only when it has not yet been confirmed and the "verified" preference
        // is true. Cancelling it does nothing, so the flow stops there.
        if (!hasShown && PrefsStore.getInstance().getBoolean("verified")) {

            AiUseNoticeDialog aiUseNoticeDialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean(sp_has_shown_use_ai_notice_dialog, true);
                    checkOrderThenSelect();
                }

                @Override
                public void onCancel() {

                }
            });
            aiUseNoticeDialog.show();

        } else {
            checkOrderThenSelect();
        }
    }

    private void checkOrderThenSelect() {
        // Returns early when ClickThrottle.canClick(1000) refuses, so rapid repeated taps don't
        // start several OrderNavigator flows.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        // The navigator reports its outcome to handleOrderResult as an EnumOrderResult value.
        OrderNavigator orderNavigator = new OrderNavigator(this, EnumOrderFrom.照片说唱.getValue(), this::handleOrderResult);
        orderNavigator.start();
    }

    private void handleOrderResult(Integer result) {

        // For 直接设置 the user must be logged in first. The login callback runs retryCollect and then
        // collectAfterLogin, which opens the photo dialog only if the login took effect.
        if (result == EnumOrderResult.直接设置.getValue()) {

            if (null == PrefsStore.getInstance().getObject("user", User.class)) {
                new UserLoginHelper(this, () -> retryCollect()).show();
            } else {
                showSelectPhotoDialog();
            }

        } else if (result == EnumOrderResult.订购成功.getValue()) {

            showSelectPhotoDialog();

        } else {

            // Every other result falls back to the VIP-only dialog or, for logged-in users, a
            // reward ad whose callbacks arrive in handleShowAdCallback.
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.照片说唱.getValue())) {
                showVipNoticeDialog();
            } else if (isLoggedIn()) {
                //激励视频回调
                pendingDialog = new RewardAdHelper(this, this::handleShowAdCallback);
                pendingDialog.preUnlock();
            }

        }
    }

    private void retryCollect() {
        collectAfterLogin();
    }

    private void collectAfterLogin() {
        if (isLoggedIn()) showSelectPhotoDialog();
    }

    private boolean isLoggedIn() {
        // Login state is simply whether a "user" object is stored in PrefsStore.
        return null != PrefsStore.getInstance().getObject("user", User.class);
    }

    private void handleShowAdCallback(Integer type) {

        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();

        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            showSelectPhotoDialog();
        }
    }

    /**
     * Reward-ad helper for the current attempt, replaced on each fallback. The reward prompt's
     * confirm button uses it to play the ad.
     */
    private RewardAdHelper pendingDialog;

    //展示激励视频内容
    private void showRewardAdDialog() {
        try {
            String tag = TAG;
            NativeLog.debug("neil", tag + " -> showAdTip");
            NativeLog.debug("neil", tag + " -> showAdTip");
            // This class only reads the flag. When it is true the ad plays at once with no prompt.
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShown)    //是否已经显示过提示框
            {
                String titleName = EnumAIAbilityType.照片说唱.getLabel();
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, titleName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // Confirm plays the ad through the pending helper. Cancel leaves the flow
                        // stopped.
                        if (null != pendingDialog) pendingDialog.showRewardAd();

                    }

                    @Override
                    public void cancel() {

                    }
                });

                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                //直接播放广告
                if (null != pendingDialog) pendingDialog.showRewardAd();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }

    }

    private void showVipNoticeDialog() {
        OnlyVipNoticeDialog vipDialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                // Confirm re-runs the order check, which is again subject to the click throttle.
                checkOrderThenSelect();
            }

            @Override
            public void cancel() {

            }
        }, styleInfo.getAbilityId(), styleInfo.getId());
        vipDialog.show();
    }

    private void showSelectPhotoDialog() {
        // Shows nothing if the activity is finishing or no style was passed in.
        if (!isFinishing() && null != styleInfo) {

            PhotoSourceDialog dialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_many, getString(R.string.photo_select_error_sample_many), styleInfo.getAbilityId(), styleInfo.getId(), new PhotoSourceDialog.PhotoSourceListener() {
                @Override
                public void onSelectPicture() {

                    Intent intent = new Intent(RapProduceActivity.this, LocalPhotoNewSelectActivity.class);
                    // The picker is limited to a single image. Request code 258 is the one
                    // onActivityResult matches for the picker.
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    startActivityForResult(intent, 258);
                }

                @Override
                public void onTakePhoto() {
                    // Request code 262 is matched in onActivityResult, which then reads the photo
                    // path back from CameraPermissions.
                    CameraPermissions.getInstance().openCamera(RapProduceActivity.this, 262);
                }
            });
            dialog.show();

        }
    }

    /**
     * Called from onDestroy. It nulls the view and player so that later pausePlayer or
     * resumePlayer calls do nothing, and it cancels any running poll timer.
     */
    private void releaseResources() {
        try {
            if (null != mTXCloudVideoView) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (null != vodPlayer) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }
            CountdownTimer.cancel();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    public void pausePlayer() {

        try {
            if (null != mTXCloudVideoView) {
                mTXCloudVideoView.onPause();
            }
            if (null != vodPlayer) {
                vodPlayer.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    public void resumePlayer() {
        if (null != mTXCloudVideoView) {
            mTXCloudVideoView.onResume();
        }
        if (null != vodPlayer) {
            vodPlayer.resume();
        }
    }

    /**
     * An existing dialog is reused, so message applies only when a new one is created. For
     * example, after the upload dialog is dismissed and nulled, startPhotoCheck creates a fresh
     * one with the photo_checking text.
     */
    public void showLoading(String message) {
        try {
            if (!isFinishing()) {
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(this, message);
                }
                loadingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            // runOnUiThread lets callers on any thread, such as the upload listener, dismiss the
            // dialog.
            runOnUiThread(this::dismissLoading);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void dismissLoading() {
        // The reference is cleared only when the dialog was showing. A dialog that exists but is
        // hidden is kept and reused by the next showLoading.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result needs RESULT_OK and an intent. Only the first path in the list is
        // used, and an empty list is ignored.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK && null != data) {

            List<String> photos = data.getStringArrayListExtra("widget_select_photo_list");

            if (null != photos && photos.size() > 0) {
                NativeLog.debug("neil", TAG + " -> select photo : " + photos.get(0));
                imagePath = photos.get(0);

                //先上传图片
                uploadImage();
            }

        } else if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            imagePath = CameraPermissions.getInstance().getPhotoPath(this);
            uploadImage();
        } else if (requestCode == 261) {
            String orderNo = UserSession.getInstance().getOrderNo();
            new WebPayManager(orderNo, EnumOrderFrom.照片说唱.getValue(), this, status -> onWebPayResult(status)).startLoadingThenQuery();
        }
    }

    private static void onWebPayResult(Integer status) {
        // Every status except 取消 and 强制签约 posts a successful OrderEvent for 照片说唱. The subscriber
        // then opens the photo dialog if this screen is in front.
        if (status != EnumWebPayStatus.取消.getCode() && status != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.照片说唱.getValue()));
        }
    }

    private void uploadImage() {

        // The loading dialog created here stays up through the download and the upload-credential
        // request, and upload progress updates its text.
        showLoading(getString(R.string.upload));

        //先上传图片啊
        FileDownloader.getInstance().download(this, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                imagePath = data;
                submitAiImg();
            }

            @Override
            public void onError(String msg) {
                submitAiImg();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void submitAiImg() {
        NativeLog.debug("neil", " -> submitAiImg");
        // Asks for upload credentials; the flow continues in showUploadInfo or onRequestFailed.
        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
        }
    }

    @Override
    public void showSubmitResult(int errorCode, String errorMsg, String taskId) {
        if (errorCode == 1) {//提交成功

            // A successful submit starts polling with the task id returned by the server.
            startPhotoCheck(taskId);

        } else {
            GuideLogger.getInstance().showToast(errorMsg);
        }
    }

    private void startPhotoCheck(String taskId) {
        // The loading dialog is shown before the null check, so a null taskId leaves it showing
        // with no poll timer running.
        showLoading(getString(R.string.photo_checking));
        if (taskId != null) {
            // Each timer callback queries the task result, and the answer arrives in showResult,
            // which cancels the timer once the task has started or failed.
            CountdownTimer.start(2000L, 1000L, (aLong) -> checkPhotoResult(taskId, aLong));
        }
    }

    /**
     * The tick value aLong is not used. Each call just asks the presenter for the task's current
     * state.
     */
    private void checkPhotoResult(String taskId, long aLong) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(taskId);
        }
    }

    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        NativeLog.debug("neil", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        // With an empty imagePath nothing is uploaded and the loading dialog stays open.
        if (StringHelper.isNotEmpty(imagePath)) {
            //首先 init sdk
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {

                private void updateProgress(int progress) {
                    if (null != loadingDialog) {
                        // Shows, for example, the uploading text followed by "42%" when progress
                        // is 42.
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }

                @Override
                public void onFailure() {

                    //上传失败
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));

                    hideLoading();
                }

                @Override
                public void onSuccess() {

                    try {
                        NativeLog.debug("neil", TAG + " -> onSuccess : ");
                        // Loading is hidden before submitting. The server's answer arrives in
                        // showSubmitResult.
                        hideLoading();

                        if (mPresenter != null && null != styleInfo) {
                            mPresenter.submitImg(uploadInfo.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(final int progress) {
                    // Values of 0 or outside 1 to 100 are dropped, and the others are posted to
                    // the UI thread to update the dialog.
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }    //上传中
                    }
                }
            });
        }
    }

    @Override
    public void onRequestFailed() {
        NativeLog.debug("neil", TAG + " -> getAuthFailed");
        // Shown when the upload-credential request fails. It also closes the loading dialog opened
        // in uploadImage.
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoading();
    }

    @Override
    public void showProgress(int count) {
        // The count is ignored; this only posts a RefreshEvent for other subscribers.
        EventBusManager.getInstance().post(new RefreshEvent());
    }

    @Override
    public void showResult(int status, String msg, String aiAbilityId, String aiAbilityStyleId, String playUrl) {
        // Status 5 is left alone, so polling and the loading dialog continue. Status 3 and every
        // other status stop the timer and close the dialog.
        if (status == 3)    //任务已经开始
        {
            hideLoading();
            CountdownTimer.cancel();//先移除
            if (null != styleInfo) {
                GuideLogger.getInstance().showMakingTip(this, getString(R.string.begin_wait_two_min), styleInfo.getAbilityId(), styleInfo.getId());
            } else {
                // Without a style, the making tip is given 0 for both ids.
                GuideLogger.getInstance().showMakingTip(this, getString(R.string.begin_wait_two_min), 0, 0);
            }

        } else if (status != 5) {
            hideLoading();
            GuideLogger.getInstance().showToast(msg);
            CountdownTimer.cancel();//先移除

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player and poll timer after the base class has torn down.
        releaseResources();
    }

    /**
     * 收藏作品
     */
    private void collectStyle() {

        // The toast is shown before the request is sent, whatever the request's outcome.
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));

        if (mPresenter != null && null != styleInfo) {
            mPresenter.collect(styleInfo.getAbilityId(), styleInfo.getId());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        RapProduceView.super.onError(throwable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If SecurityChecker.verify fails, the process exits before any more of onCreate runs.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
