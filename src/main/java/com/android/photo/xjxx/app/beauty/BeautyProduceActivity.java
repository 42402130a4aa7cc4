package com.android.photo.xjxx.app.beauty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ActionCallback;
import callback.UploadListener;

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
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.CameraPermissions;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import debug.DebugLog;

import java.util.List;

import np._u30e;

import org.simple.eventbus.Subscriber;

import produce.BeautyProduceModule;
import produce.BeautyProduceView;

import app.common.UserSession;

import com.jess.arms.integration.EventBusManager;

import event.EventMessage;
import event.OrderEvent;

import user.di.UserLoginHelper;

import app.pay.webpay.WebPayManager;

import app.orderflow.OrderNavigator;

import util.ClickThrottle;
import utils.SpUtils;

import analytics.ActionLogger;

import reward.RewardAdHelper;

import torbetia.VipFunctionConfig;
import com.jess.arms.di.component.AppComponent;

/**
 * Screen for the beauty ability. The flow is: gate the order, pick or shoot one photo, fetch
 * upload credentials, upload, submit, then open the waiting screen. Each step's callback starts
 * the next one.
 */
public class BeautyProduceActivity extends BaseActivity<BeautyProducePresenter> implements BeautyProduceView {

    public static final String TAG = "BeautyProduceActivity";

    /**
     * onActivityResult routes only by these codes, so they must stay distinct.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 258;

    private static final int REQUEST_CODE_WEB_PAY = 261;

    private static final int REQUEST_CODE_TAKE_PHOTO = 262;

    private PhotoSourceDialog sampleDialog;


    /**
     * The one photo path for the current upload. It comes from the picker's first item or from the
     * camera, and is read once upload credentials arrive.
     */
    private String selectedImagePath;

    /**
     * Goes to the submit request, the click log, the dialogs and the waiting screen.
     */
    private int abilityId;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BeautyProduceComponent.builder().appComponent(appComponent).activityModule(new BeautyProduceModule(this)).build().inject(this);
    }

    @Override
    public void initData(final @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void getIntentData(final Bundle savedInstanceState) {
        try {
            // Falls back to 1 when the intent carries no "data_id".
            abilityId = getIntent().getIntExtra("data_id", 1);
            NativeLog.d("dev", TAG + " -> mAbilityId : " + abilityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public int initView(final @Nullable Bundle savedInstanceState) {
        return R.layout.activity_beauty_produce;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is started with a limit of one image, so only the first path is used. A
        // missing or empty list changes nothing and starts no upload.
        if (requestCode == REQUEST_CODE_SELECT_PHOTO && resultCode == RESULT_OK && data != null) {
            List<String> list = data.getStringArrayListExtra("widget_select_photo_list");
            if (list != null && list.size() > 0) {
                NativeLog.d("dev", TAG + " -> select photo : " + list.get(0));
                selectedImagePath = list.get(0);
                startUpload();
            }
        } else if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            selectedImagePath = CameraPermissions.getInstance().getPhotoPath(this);
            startUpload();
        } else if (requestCode == REQUEST_CODE_WEB_PAY) {
            String phone = UserSession.getInstance().getTitle();
            WebPayManager orderPayCheckManager = new WebPayManager(phone, EnumOrderFrom.智能美颜.getValue(), this, BeautyProduceActivity::postOrderPaid);
            orderPayCheckManager.startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick({R.id.iv_back, R.id.iv_produce})
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.iv_produce) {
            onProduceClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(final Throwable t) {
        BeautyProduceView.super.onError(t);
    }

    /**
     * Only status 1 opens the waiting screen. Any other value, including the 0 the presenter
     * reports on failure, shows the message and stays here. The style id is always 0 for this
     * ability.
     */
    @Override
    public void onSubmitResult(final int status, String message, String requestId) {
        if (status == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", abilityId);
            intent.putExtra("data_style_id", 0);
            intent.putExtra("data_type", EnumAIAbilityType.智能美颜.getValue());
            intent.putExtra("data_title", EnumAIAbilityType.智能美颜.getLabel());
            intent.putExtra("data_request", requestId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showMessage(message);
        }
    }

    @Override
    public void onAuthFailed() {
        NativeLog.d("dev", TAG + " -> getAuthFailed");

        GuideLogger.getInstance().showToast(getString(R.string.request_error));

        hideLoadingOnUi();
    }

    @Override
    public void onUploadAuthSuccess(UploadInfo uploadInfo) {
        NativeLog.d("dev", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        if (StringHelper.isNotEmpty(selectedImagePath)) {
            // 初始化上传认证信息
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            // 开始上传
            OssUploader.getInstance().upload(selectedImagePath, new UploadListener() {

                // These callbacks touch the UI only through runOnUiThread, so they may run on any
                // thread.
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.d("dev", TAG + " -> onSuccess : ");

                        // The upload dialog closes before submitting, and the submit step shows no
                        // dialog of its own.
                        hideLoadingOnUi();
                        if (mPresenter != null) {
                            mPresenter.submitAiImage(uploadInfo.getMediaId(), 0, abilityId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoadingOnUi();
                }

                @Override
                public void onProgress(int progress) {
                    // Values outside 1..100 are dropped, so the text never shows 0% or more than
                    // 100%.
                    if (progress <= 0 || progress > 100) {
                        return;
                    }
                    try {
                        runOnUiThread(() -> updateProgress(progress));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        // For example, progress 42 shows the uploading text followed by "42%".
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + '%');
                    }
                }
            });
        }
    }

    /**
     * The credentials result is delivered on the main thread, so it cannot arrive before
     * showLoadingDialog returns, even though the request starts first.
     */
    private void startUpload() {
        NativeLog.d("dev", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.requestUploadAuth();

            showLoadingDialog();
        }
    }

    /**
     * Created lazily and cleared on dismiss, so each upload gets a fresh dialog.
     */
    protected LoadingDialog loadingDialog;

    public void showLoadingDialog() {
        try {
            // Skipped while finishing, since showing a dialog then can throw.
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, getString(R.string.upload));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoadingOnUi() {
        try {
            runOnUiThread(() -> {
                dismissLoading();
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A dialog that is not showing is kept and reused by the next showLoadingDialog.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Helper for the current unlock attempt. It must be set before showAdTip, because the tip's
     * confirm plays the ad through it.
     */
    private RewardAdHelper pendingDialog;

    /**
     * Reacts only to beauty orders, and only while this screen is the current activity. Success
     * opens photo choice after 50 ms. Failure shows the VIP notice when the function is VIP-gated;
     * otherwise it starts a reward ad, for logged-in users only.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent != null) {
            try {
                if (orderEvent.getOrderFrom() == EnumOrderFrom.智能美颜.getValue() && UserSession.getInstance().getCurrentActivity() != null
                        && UserSession.getInstance().getCurrentActivity() instanceof BeautyProduceActivity) {
                    if (orderEvent.isSuccess()) {
                        AppExecutors.postDelayed(this::showUploadSampleDialog, 50L);
                    } else {
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.智能美颜.getValue())) {
                            showVipNotice();
                        } else {
                            if (isLoggedIn()) {
                                pendingDialog = new RewardAdHelper(this, this::onAdTipCallback);
                                pendingDialog.preUnlock();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any EventMessage finishes this screen unless it is resumed.
     */
    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            boolean isResume = NativeActivityHelper.isResumed(this);
            if (!isResume) {
                finish();
            }
        }
    }

    /**
     * The explanation dialog shows until "sp_has_shown_reward_dialog" is true; after that the ad
     * plays directly. This method never sets that flag.
     */
    private void showAdTip() {
        try {
            NativeLog.d("dev", TAG + " -> showAdTip");
            DebugLog.log("dev", TAG + " -> showAdTip");
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String label = com.android.photo.xjxx.enums.EnumAIAbilityType.智能美颜.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, label, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (pendingDialog != null) {
                            pendingDialog.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (pendingDialog != null) {
                    pendingDialog.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void checkOrderStatus() {
        // Taps within 1000 ms of the last accepted one are ignored.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        OrderNavigator starter = new OrderNavigator(this, EnumOrderFrom.智能美颜.getValue(), this::onOrderResult);
        starter.start();
    }

    /**
     * The must-read notice is shown only to verified users who have not yet confirmed it.
     * Unverified users go straight to the order check. The flag is saved only on confirm, so
     * cancelling shows the notice again next time.
     */
    private void onProduceClick() {
        ActionLogger.getInstance()
                .save(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", abilityId)
                        .buildProperties("ability_style_id", 0));
        // 必看提醒弹窗
        boolean hasAlertMustRead = SpUtils.getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        if (!hasAlertMustRead) {
            boolean isVerified = PrefsStore.getInstance().getBoolean("verified");
            // 检查实名
            if (!isVerified) {

                checkOrderStatus();

            } else {
                new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                    @Override
                    public void onConfirm() {
                        SpUtils.putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                        checkOrderStatus();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }
        } else {
            checkOrderStatus();
        }
    }

    private void onLoginSuccess() {
        continueIfLoggedIn();
    }

    /**
     * Built once and reused, so it keeps the abilityId of its first build.
     */
    private void showUploadSampleDialog() {
        if (!isFinishing()) {
            if (sampleDialog == null) {
                sampleDialog = new PhotoSourceDialog(this, BeautyProduceActivity.this.getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_many, BeautyProduceActivity.this.getString(R.string.photo_select_error_sample_many), abilityId, 0, new PhotoSourceDialog.PhotoSourceListener() {
                    @Override
                    public void onSelectPicture() {
                        Intent intent = new Intent(BeautyProduceActivity.this, LocalPhotoNewSelectActivity.class);
                        // The picker limit of one is what lets onActivityResult read only the
                        // first path.
                        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
                    }

                    @Override
                    public void onTakePhoto() {
                        CameraPermissions.getInstance().openCamera(BeautyProduceActivity.this, REQUEST_CODE_TAKE_PHOTO);
                    }
                });
            }
            if (!sampleDialog.isShowing()) {
                sampleDialog.show();
            }
        }
    }

    private void showVipNotice() {
        if (!isFinishing()) {
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    checkOrderStatus();
                }

                @Override
                public void cancel() {

                }
            }, abilityId, 0).show();
        }
    }

    /**
     * 直接设置 needs a stored user first; after login, continueIfLoggedIn resumes the flow. 订购成功 goes
     * straight to photo choice. Every other code takes the VIP-or-reward-ad path.
     */
    private void onOrderResult(int code) {
        if (code == EnumOrderResult.直接设置.getValue()) {
            boolean isLogin = PrefsStore.getInstance().getObject("user", User.class) != null;
            if (!isLogin) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                showUploadSampleDialog();
            }
        } else {
            if (code == EnumOrderResult.订购成功.getValue()) {
                showUploadSampleDialog();
            } else {
                boolean isNeedCheckVip = VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.智能美颜.getValue());
                if (isNeedCheckVip) {
                    showVipNotice();
                } else {
                    if (isLoggedIn()) {
                        pendingDialog = new RewardAdHelper(this, this::onNoticeCallback);
                        pendingDialog.preUnlock();
                    }
                }
            }
        }
    }

    /**
     * ShowAdTip asks before playing the ad. HandleClick continues to photo choice. Other codes are
     * ignored.
     */
    private void onNoticeCallback(Integer code) {
        if (code == com.android.photo.xjxx.enums.EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (code == com.android.photo.xjxx.enums.EnumSetCallBackType.HandleClick.getValue()) {
            showUploadSampleDialog();
        }
    }

    private void onAdTipCallback(Integer code) {
        if (code == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (code == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadSampleDialog();
        }
    }

    private void continueIfLoggedIn() {
        if (isLoggedIn()) {
            showUploadSampleDialog();
        }
    }

    /**
     * "Logged in" here means only that a "user" object is stored.
     */
    private boolean isLoggedIn() {
        User storedUser = (User) PrefsStore.getInstance().getObject("user", User.class);
        return (storedUser == null) ? false : true;
    }

    /**
     * Every pay status except cancel and forced signing counts as paid. It posts a successful
     * beauty OrderEvent for onEventMainThread to handle.
     */
    private static void postOrderPaid(Integer code) {
        if (code != EnumWebPayStatus.取消.getCode()
                && code != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.智能美颜.getValue()));
        }
    }
}
