/*
 * Drives the photo-repair screen from a tap to a submitted job. A tap logs the click, may show a
 * one-time AI notice, then starts an order flow. The order result, or an OrderEvent from the event
 * bus, opens the photo picker, shows a VIP-only dialog, or prepares a reward ad that can in turn
 * open the picker. A picked photo leads to a request for upload credentials, then the upload with
 * progress in loadingDialog, then mPresenter.submitImg. A status of 1 in showResult opens
 * AiWaitingActivity. Request code 258 marks the picker's return and 261 the web payment return.
 */
package com.android.photo.xjxx.app.repair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.ActionLogger;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import callback.UploadListener;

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
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;

import event.EventMessage;
import event.OrderEvent;

import java.util.List;


import user.di.UserLoginHelper;

import np._u30e;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import repair.produce.di.RepairProduceModule;
import repair.produce.di.RepairProduceView;

import reward.RewardAdHelper;

import app.support.AppExecutors;
import app.support.FrescoLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.NativeViewHelper;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import util.ClickThrottle;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import com.jess.arms.integration.EventBusManager;
import com.jess.arms.di.component.AppComponent;

public class RepairProduceActivity extends BaseActivity<RepairProducePresenter> implements RepairProduceView {
    public static final String TAG = "RepairProduceActivity";
    @BindView(R.id.iv_produce)
    ImageView mIvProduce;
    @BindView(R.id.sv_animator)
    SimpleDraweeView mSvAnimator;
    /**
     * Created lazily by showLoadingDialog and set back to null by dismissLoading, so a later
     * upload builds a fresh dialog.
     */
    protected LoadingDialog loadingDialog;
    /**
     * First path returned by the photo picker; showUploadInfo uploads only when it is non-empty.
     */
    private String imagePath;
    /**
     * Read from the data_id extra, defaulting to 1, and sent with submissions, click logs and the
     * waiting-screen intent.
     */
    private int abilityId;
    private String defaultImageUrl = "http://files.example/moulds/02d5f4beec9d43319e0c4a692394bd1a.webp";
    /**
     * Replaced each time a failed order falls back to a reward ad; showRewardAdTip uses whichever
     * instance was stored last.
     */
    private RewardAdHelper rewardAdHelper;

    /**
     * Builds the component with a module that receives this activity as its view, then injects the
     * presenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRepairProduceComponent
                .newBuilder()
                .appComponent(appComponent)
                .repositoryModule(new RepairProduceModule(this))
                .build()
                .inject(this);
    }

    /**
     * Any non-null EventMessage finishes the screen unless NativeActivityHelper.shouldStay returns
     * true.
     */
    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (null == eventMessage) return;
        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        NativeViewHelper.animateView(mIvProduce, -1);
        FrescoLoader.loadUrl(mSvAnimator, defaultImageUrl);
    }

    /**
     * abilityId becomes 1 when the extra is absent; a failure only prints the stack trace and
     * leaves the field unchanged.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            abilityId = getIntent().getIntExtra("data_id", 1);
            NativeLog.debug("owen", TAG + " -> mAbilityId : " + abilityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the upload chain: the credentials arrive in showUploadInfo, which uploads imagePath.
     * Nothing happens, not even the dialog, when the presenter was not injected.
     */
    private void submitAiImg() {
        NativeLog.debug("owen", " -> submitAiImg");
        if (null != mPresenter) {
            mPresenter.getUploadImageAuth();
            showLoadingDialog();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_produce})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_produce) {
            checkAiNoticeAndStart();
        } else if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    /**
     * Status 1 means the job was accepted. The waiting screen then gets the ability id, style 0,
     * the photo-repair type and title, and the request id. Any other status only shows msg as a
     * toast.
     */
    @Override
    public void showResult(int status, String msg, String requestId) {
        if (status == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", abilityId);
            intent.putExtra("data_style_id", 0);
            intent.putExtra("data_type", EnumAIAbilityType.照片修复.getValue());
            intent.putExtra("data_title", EnumAIAbilityType.照片修复.getLabel());
            intent.putExtra("data_request", requestId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    /**
     * Shows the request_error toast before closing the dialog, so every call is reported to the
     * user as a failure.
     */
    @Override
    public void hideLoading() {
        NativeLog.debug("owen", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoadingOnUiThread();
    }

    /**
     * Configures OssUploader with the returned endpoint, keys, token, bucket and object name, then
     * uploads imagePath. Without a picked path nothing is uploaded and the dialog is not closed
     * here.
     */
    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        NativeLog.debug("owen", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        if (StringHelper.isNotEmpty(imagePath)) {
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            // UI work in these callbacks goes through runOnUiThread, so it does not depend on
            // which thread the uploader calls back on.
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoadingOnUiThread();
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("owen", TAG + " -> onSuccess : ");
                        hideLoadingOnUiThread();
                        if (null != mPresenter) {
                            // Style id 0 is sent for repair, matching the data_style_id 0 later
                            // passed to the waiting screen.
                            mPresenter.submitImg(uploadInfo.getMediaId(), 0, abilityId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(int progress) {
                    // Values of 0 or less and above 100 are ignored. For example, 45 sets the
                    // message to the uploading string followed by 45%.
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress) {
                    if (null != loadingDialog) {
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_repair_produce;
    }

    /**
     * Code 258 is the picker opened by openPhotoSelect; only the first returned path is used, and
     * the picker was limited to one image. Code 261 starts a web pay query whose result goes to
     * handlePayResult, whatever resultCode is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 258 && resultCode == Activity.RESULT_OK && null != data) {
            List<String> list = data.getStringArrayListExtra("widget_select_photo_list");
            if (null != list && list.size() > 0) {
                NativeLog.debug("owen", TAG + " -> select photo : " + list.get(0));
                imagePath = list.get(0);
                submitAiImg();
            }
        } else if (requestCode == 261) {
            String userId = UserSession.getInstance().getUserId();
            WebPayManager webPay = new WebPayManager(userId, EnumOrderFrom.画质超清.getValue(), this, result -> handlePayResult(result));
            webPay.startLoadingThenQuery();
        }
    }

    /**
     * Nulls the field only when the dialog was showing; a dialog that exists but is hidden is kept
     * for reuse by showLoadingDialog.
     */
    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Posts dismissLoading to the UI thread so upload callbacks can call this from their own
     * threads.
     */
    public void hideLoadingOnUiThread() {
        try {
            runOnUiThread(this::dismissLoading);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onError(Throwable t) {
        RepairProduceView.super.onError(t);
    }

    /**
     * Counts the user as logged in when any object is stored under the "user" key; no field of it
     * is checked.
     */
    private boolean isLoggedIn() {
        User user = (User) PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    /**
     * Any status other than cancel or forced signing passes an OrderEvent with success true to
     * EventBusManager.getInstance().post.
     */
    private static void handlePayResult(Integer result) {
        // For example, a result equal to neither code posts success, which the OrderEvent
        // subscriber below turns into opening the picker after 50 ms.
        if (result != EnumWebPayStatus.取消.getCode() && result != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.画质超清.getValue()));
        }
    }

    /**
     * ShowAdTip shows the reward ad prompt and HandleClick opens the picker; other values are
     * ignored.
     */
    private void handleAdCallback(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdTip();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            openPhotoSelect();
        }
    }

    /**
     * Reacts only to events for this screen's order source, and only while UserSession reports a
     * RepairProduceActivity as the current activity; anything thrown is only printed.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event == null) {
            return;
        }
        try {
            if (event.getOrderFrom() == EnumOrderFrom.画质超清.getValue()) {
                Object topActivity = UserSession.getInstance().getCurrentActivity();
                if (topActivity == null || !(topActivity instanceof RepairProduceActivity)) {
                    return;
                }
                if (event.isSuccess()) {
                    AppExecutors.runDelayed(this::openPhotoSelect, 50L);
                } else {
                    // After a failed order, the VIP-only notice is shown when VipFunctionConfig
                    // reports the function enabled. Otherwise a logged-in user gets a reward-ad
                    // offer, and a logged-out user gets nothing.
                    if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.画质超清.getValue())) {
                        showOnlyVipNotice();
                    } else if (isLoggedIn()) {
                        rewardAdHelper = new RewardAdHelper(this, result -> handleAdCallback(result));
                        rewardAdHelper.preUnlock();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onLoginSuccess() {
        openPhotoSelectIfLoggedIn();
    }

    private void openPhotoSelectIfLoggedIn() {
        if (isLoggedIn()) {
            openPhotoSelect();
        }
    }

    private void handleAdCallbackFromRewardHelper(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdTip();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            openPhotoSelect();
        }
    }

    /**
     * A direct-set result opens the picker, after a login prompt if no user is stored, and a
     * successful order opens it at once. Any other result takes the same VIP-notice or reward-ad
     * fallback as a failed OrderEvent.
     */
    private void handleOrderResult(Integer result) {
        if (result == EnumOrderResult.直接设置.getValue()) {
            if (PrefsStore.getInstance().getObject("user", User.class) == null) {
                new UserLoginHelper(this, () -> onLoginSuccess()).show();
            } else {
                openPhotoSelect();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            openPhotoSelect();
        } else {
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.画质超清.getValue())) {
                showOnlyVipNotice();
            } else if (isLoggedIn()) {
                rewardAdHelper = new RewardAdHelper(this, result1 -> handleAdCallbackFromRewardHelper(result1));
                rewardAdHelper.preUnlock();
            }
        }
    }

    private void startOrder() {
        // Drops the call when ClickThrottle reports a click within the last 1000 ms, so double
        // taps start at most one order flow.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(this, EnumOrderFrom.画质超清.getValue(), result -> handleOrderResult(result)).start();
    }

    private void openPhotoSelect() {
        // Returns early while finishing so no activity is started from a closing screen.
        if (this.isFinishing()) return;
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, 258);
    }

    private void showRewardAdTip() {
        try {
            NativeLog.debug("owen", TAG + " -> showAdTip");
            NativeLog.debug("owen", TAG + " -> showAdTip");
            // The reward dialog appears only while sp_has_shown_reward_dialog is unset; after that
            // the ad plays directly. This class never sets that flag itself.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog adDialog = new RewardAdDialog(this, EnumAIAbilityType.照片修复.getLabel(), new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (null != rewardAdHelper) {
                            rewardAdHelper.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
                if (!adDialog.isShowing()) {
                    adDialog.show();
                }
            } else {
                if (null != rewardAdHelper) {
                    rewardAdHelper.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the launch click with the ability id and style 0 first, so every tap is recorded even
     * when the order flow is throttled afterwards.
     */
    private void checkAiNoticeAndStart() {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").
                buildProperties("click_location", "launch_ability").
                buildProperties("ability_id", abilityId).
                buildProperties("ability_style_id", 0));
        // The notice appears only for verified users who have not confirmed it yet. Confirming
        // stores the flag, while cancelling leaves it unset, so the notice returns on the next
        // tap.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified")) {
            new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {

                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    startOrder();
                }
            }).show();
        } else {
            startOrder();
        }
    }

    /**
     * Confirming restarts the order flow; the ability id and style 0 are passed to the dialog.
     */
    private void showOnlyVipNotice() {
        new OnlyVipNoticeDialog(this, new ActionCallback() {

            @Override
            public void cancel() {

            }

            @Override
            public void onConfirm() {
                startOrder();
            }
        }, abilityId, 0).show();
    }

    /**
     * Reuses an existing dialog and shows nothing while finishing; anything thrown is only
     * printed.
     */
    public void showLoadingDialog() {
        try {
            if (!this.isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, this.getString(R.string.upload));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
