package com.android.photo.xjxx.app.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.CameraPermissions;
import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.FrescoLoader;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import debug.DebugLog;

import app.common.UserSession;

import com.jess.arms.di.component.AppComponent;

import java.util.List;

import np._u30e;

import time.inject.TimeProduceModule;
import time.inject.TimeProduceView;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;


import event.EventMessage;
import event.OrderEvent;

import callback.ActionCallback;
import callback.UploadListener;

import util.ClickThrottle;
import utils.SpUtils;

import analytics.ActionLogger;

import torbetia.VipFunctionConfig;

import app.orderflow.OrderNavigator;

import app.pay.webpay.WebPayManager;

import user.di.UserLoginHelper;
import com.jess.arms.integration.EventBusManager;

public class TimeProduceActivity extends BaseActivity<TimeProducePresenter> implements TimeProduceView {
    public static final String TAG = TimeProduceActivity.class.getSimpleName();

    @BindView(R.id.sdv_animator)
    SimpleDraweeView mAnimator;
    private RewardAdHelper pendingRequest;

    protected LoadingDialog loadingDialog;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component and injects mPresenter; every mPresenter use below checks
        // for null in case this did not run.
        DaggerTimeProduceComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new TimeProduceModule(this))
                .build()
                .inject(this);
    }

    /**
     * 50 selects the "young" style and 51 the "old" style, set by onClick just before
     * launchAbility; it stays 0 until a button is tapped.
     */
    private int styleId;

    private int abilityId;

    /**
     * Animation loaded into mAnimator by initData when the screen opens.
     */
    private String moldUrl = "http://files.example/moulds/f7d14245f2584969aff3a465d27b717d.webp";

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        FrescoLoader.loadImage(mAnimator, moldUrl);
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // Falls back to ability 1 when the launching intent carries no "data_id".
            abilityId = getIntent().getIntExtra("data_id", 1);
            NativeLog.debug("dev", TAG + " -> mAbilityId : " + abilityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSubmitResult(int status, String msg, String requestId) {
        // Only status 1 opens the waiting screen. Any other status, including the 0 the presenter
        // sends on failure, just shows msg.
        if (status == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", abilityId);
            intent.putExtra("data_style_id", styleId);
            intent.putExtra("data_type", EnumAIAbilityType.时光相机.getValue());
            // The title follows styleId: 50 gives to_young, anything else gives to_old.
            intent.putExtra("data_title", getString(styleId == 50 ? R.string.to_young : R.string.to_old));
            intent.putExtra("data_request", requestId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showMessage(msg);
        }
    }

    /**
     * Failure path for the upload credential request: shows a request-error toast and closes the
     * upload dialog.
     */
    @Override
    public void showProgress() {
        NativeLog.debug("dev", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideUploadDialog();
    }

    @Override
    public void showUploadInfo(UploadInfo vodUploadInfo) {
        NativeLog.debug("dev", TAG + " -> getImageAuthSuccess : " + vodUploadInfo.getMediaId());
        // The upload starts only when a photo path was chosen.
        if (StringHelper.isNotEmpty(imagePath)) {
            // Credentials come fresh with each response, so the shared uploader is re-initialised
            // before every upload.
            OssUploader.getInstance().init(vodUploadInfo.getEndpoint(), vodUploadInfo.getAccessKeyId(), vodUploadInfo.getAccessKeySecret(),
                    vodUploadInfo.getSecurityToken(), vodUploadInfo.getBucketName(), vodUploadInfo.getObjectName());

            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideUploadDialog();
                }

                @Override
                public void onProgress(int percent) {
                    try {
                        // Only values from 1 to 100 update the dialog. The dialog is changed on
                        // the UI thread; 42 shows the uploading text followed by "42%".
                        if (percent > 0 && percent <= 100) {
                            runOnUiThread(() -> updateProgress(percent));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("dev", TAG + " -> onSuccess : ");
                        // The dialog is closed before the submit. The submit sends the server-side
                        // media id, not the local path.
                        hideUploadDialog();
                        if (mPresenter != null) {
                            mPresenter.submitImg(vodUploadInfo.getMediaId(),
                                    styleId,
                                    abilityId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_time_produce;
    }

    private String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 258 is the gallery request from showSampleDialog. Only the first selected path is used,
        // and nothing happens without a selection.
        if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            List<String> pic = data.getStringArrayListExtra("widget_select_photo_list");
            if (pic != null && pic.size() > 0) {
                NativeLog.debug("dev", TAG + " -> select photo : " + pic.get(0));
                imagePath = pic.get(0);
                submitAiImage();
            }
        } else if (requestCode == 262 && resultCode == RESULT_OK) {
            imagePath = CameraPermissions.getInstance().getPhotoPath(this);
            submitAiImage();
        } else if (requestCode == 261) {
            String appName = UserSession.getInstance().getTitle();
            new WebPayManager(appName, EnumOrderFrom.时光相机.getValue(), TimeProduceActivity.this, TimeProduceActivity::handlePayStatus).startLoadingThenQuery();
        }
    }

    private void submitAiImage() {
        NativeLog.debug("dev", " -> submitAiImg");
        if (mPresenter != null) {
            // The credential result is delivered on the main thread, so it cannot arrive before
            // the dialog below is shown.
            mPresenter.getUploadImageAuth();
            showUploadDialog();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_young, R.id.tv_old})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_old:
                styleId = 51;
                launchAbility();
                break;
            case R.id.tv_young:
                styleId = 50;
                launchAbility();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        TimeProduceView.super.onError(throwable);
    }

    /**
     * Can be called from upload callbacks, so dismissal is moved onto the UI thread.
     */
    public void hideUploadDialog() {
        try {
            runOnUiThread(() -> dismissLoadingDialog());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查用户是否已登录（通过本地持久化的用户信息判断）
     */
    private boolean isLoggedIn() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    private void dismissLoadingDialog() {
        // The field is cleared only when a showing dialog is dismissed; a hidden one is kept and
        // reused by showUploadDialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void updateProgress(int progress) {
        if (loadingDialog == null) return;

        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
    }

    /**
     * Cancel and 强制签约 end silently. Every other status posts a successful 时光相机 OrderEvent, which
     * onEventMainThread turns into the sample dialog.
     */
    private static void handlePayStatus(Integer integer) {
        if (integer == EnumWebPayStatus.取消.getCode() || integer == EnumWebPayStatus.强制签约.getCode()) {
            return;
        } else {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.时光相机.getValue()));
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent != null) {
            try {
                // Only 时光相机 orders are handled, and only while this activity is the current one,
                // so other screens' orders are ignored.
                if (orderEvent.getOrderFrom() == EnumOrderFrom.时光相机.getValue() &&
                        UserSession.getInstance().getCurrentActivity() != null &&
                        UserSession.getInstance().getCurrentActivity() instanceof TimeProduceActivity) {
                    if (orderEvent.isSuccess()) {
                        // Opens the sample dialog after a 50 ms delay instead of inside the event
                        // callback.
                        AppExecutors.postDelayed(this::showSampleDialog, 50L);
                    } else {
                        // Same fallback as handleOrderResult: the VIP-only notice when the
                        // function is VIP-gated, otherwise a reward ad for logged-in users.
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.时光相机.getValue())) {
                            showVipNotice();
                        } else {
                            if (isLoggedIn()) {
                                pendingRequest = new RewardAdHelper(this, this::handleSetCallbackResult);
                                pendingRequest.preUnlock();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void showUploadDialog() {
        try {
            if (!isFinishing()) {
                // One dialog is reused until dismissLoadingDialog clears it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, getString(R.string.upload));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage message) {
        if (message != null) {
            // Any EventMessage finishes this screen, but only while it is not in the foreground.
            if (!NativeActivityHelper.isForeground(this)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integrity check; quits the app when it fails
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    /**
     * 用户点击风格按钮时入口：记录点击日志，首次使用且已认证时先弹 AI 使用须知
     */
    private void launchAbility() {
        ActionLogger.getInstance().saveLog(new UserActionLogSaveReq("page_click")
                .buildProperties("click_location", "launch_ability")
                .buildProperties("ability_id", abilityId)
                .buildProperties("ability_style_id", styleId)
        );

        // The notice shows only until it is confirmed once and only for verified users. Cancelling
        // leaves the flag unset, so it shows again next time. Unverified users go straight on.
        if (!SpUtils.getBoolean("sp_has_shown_use_ai_notice_dialog", false)) {

            if (PrefsStore.getInstance().getBoolean("verified")) {
                AiUseNoticeDialog useNoticeDialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                    @Override
                    public void onConfirm() {
                        SpUtils.putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                        openPhotoChooser();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                useNoticeDialog.show();
                return;
            }
        }

        openPhotoChooser();
    }

    private void openPhotoChooser() {
        // Taps that ClickThrottle rejects for the 1000 interval are dropped, so the order flow is
        // not started twice.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(this, EnumOrderFrom.时光相机.getValue(), result -> {
            handleOrderResult(result);
        }).start();
    }

    private void onLoginSuccess() {
        showAbilityIfLoggedIn();
    }


    private void handleOrderResult(Integer orderResult) {
        // 直接设置 still needs a logged-in user. Without one, login runs first, and onLoginSuccess
        // checks the login again before opening the dialog.
        if (orderResult == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                UserLoginHelper userLoginHelper = new UserLoginHelper(this, this::onLoginSuccess);
                userLoginHelper.show();
            } else {
                showSampleDialog();
            }
        } else if (orderResult == EnumOrderResult.订购成功.getValue()) {
            showSampleDialog();
        } else {
            // Any result other than 直接设置 or 订购成功 ends up here.
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.时光相机.getValue())) {
                showVipNotice();
            } else {
                if (isLoggedIn()) {
                    pendingRequest = new RewardAdHelper(this, this::handleSetCallbackResult);
                    pendingRequest.preUnlock();
                }
            }
        }
    }

    private void showAbilityIfLoggedIn() {
        if (isLoggedIn()) {
            showSampleDialog();
        }
    }

    private void showSampleDialog() {
        // The dialog needs a live activity window, so nothing is shown while finishing.
        if (this.isFinishing()) return;

        PhotoSourceDialog dialog = new PhotoSourceDialog(
                this,
                getString(R.string.upload_headshot),
                R.drawable.icon_photo_error_sample_glasses,
                getString(R.string.photo_select_error_sample_glasses), abilityId, styleId,
                new PhotoSourceDialog.PhotoSourceListener() {
                    @Override
                    public void onSelectPicture() {
                        Intent intent = new Intent(TimeProduceActivity.this, LocalPhotoNewSelectActivity.class);
                        // One image at most, which matches onActivityResult reading only the first
                        // path.
                        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                        startActivityForResult(intent, 258);
                    }

                    @Override
                    public void onTakePhoto() {
                        CameraPermissions.getInstance().takePhoto(TimeProduceActivity.this, 262);
                    }
                });
        dialog.show();
    }

    /**
     * Callback types other than ShowAdTip and HandleClick are ignored.
     */
    private void handleSetCallbackResult(Integer callBackType) {
        if (callBackType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (callBackType == EnumSetCallBackType.HandleClick.getValue()) {
            showSampleDialog();
        }
    }

    private void showAdTip() {
        try {
            NativeLog.debug("dev", TAG + " -> showAdTip");
            DebugLog.log("dev", TAG + " -> showAdTip");

            // Once the reward dialog flag is set, the ad plays directly without the explanatory
            // dialog. Nothing plays if no RewardAdHelper was created.
            if (PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                if (pendingRequest != null) {
                    pendingRequest.showRewardAd();
                }
                return;
            }
            String abilityName = EnumAIAbilityType.时光相机.getLabel();
            RewardAdDialog rewardDialog = new RewardAdDialog(TimeProduceActivity.this, abilityName, new ActionCallback() {
                @Override
                public void onConfirm() {
                    if (pendingRequest != null) {
                        pendingRequest.showRewardAd();
                    }
                }

                @Override
                public void cancel() {

                }
            });
            if (!rewardDialog.isShowing()) {
                rewardDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showVipNotice() {
        OnlyVipNoticeDialog onlyVipDialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                // Confirming goes through openPhotoChooser again, so the order check and click
                // throttle apply once more.
                openPhotoChooser();
            }

            @Override
            public void cancel() {

            }
        }, abilityId, styleId);
        onlyVipDialog.show();
    }
}
