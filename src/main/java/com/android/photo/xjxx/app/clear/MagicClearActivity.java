/*
 * Runs the magic-clear screen. The user paints a mask over the image at originalUrl on
 * MagicClearView. The clear button passes through a one-time notice and an order flow, and then
 * possibly login, a VIP notice or a rewarded ad; each path that grants access ends in
 * submitIfMasked. That method stores the saved mask path in maskUrl and starts a two-step upload:
 * each UploadInfo delivered to showUploadInfo uploads one file, the original first. After each
 * success, submitAiImg calls the presenter's uploadImageAuth for the next file, and once both
 * media ids are set the presenter's submitImg is called. Web-pay returns and OrderEvent bus
 * messages re-enter the same flow.
 */
package com.android.photo.xjxx.app.clear;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import callback.UploadListener;

import app.magicclear.di.MagicClearModule;
import app.magicclear.di.MagicClearViewContract;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.MagicClearView;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.litao.slider.NiftySlider;
import com.bramerel.xjxx.R;

import app.common.UserSession;


import event.EventMessage;
import event.OrderEvent;

import user.di.UserLoginHelper;

import kotlin.Unit;

import np._u30e;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import app.pay.webpay.WebPayManager;

import reward.RewardAdHelper;

import app.support.NativeActivityHelper;
import app.support.AppExecutors;
import app.support.GuideLogger;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import analytics.ActionLogger;

import util.ClickThrottle;

import torbetia.VipFunctionConfig;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

public class MagicClearActivity extends BaseActivity<MagicClearPresenter> implements MagicClearViewContract {

    @BindView(R.id.iv_redo)
    ImageView mIvRedo;

    @BindView(R.id.iv_undo)
    ImageView mIvUndo;

    @BindView(R.id.iv_image_preview)
    MagicClearView mMagicClearView;

    @BindView(R.id.tv_clear)
    CheckedTextView mTvClear;

    @BindView(R.id.tv_reset)
    CheckedTextView mTvReset;

    @BindView(R.id.ll_paint_width)
    LinearLayout mLayoutPaintWidth;

    @BindView(R.id.sb_paint_width)
    NiftySlider mSliderPaintWidth;

    @BindView(R.id.btn_clear)
    Button mBtnClear;

    @BindView(R.id.ll_compare)
    LinearLayout mLlCompare;

    /**
     * Read from the "data" intent extra; its ids, type and name go into the click log, the submit
     * call and the waiting-screen intent.
     */
    private AiAbilityStyleInfo aiAbilityStyleInfo;
    /**
     * Local file paths: originalUrl is the style's converted image, and maskUrl is whatever
     * saveMask returned.
     */
    private String originalUrl;
    private String maskUrl;

    /**
     * Media ids from finished uploads; an empty id means that file still needs uploading, and both
     * must be non-empty before submitImg.
     */
    private String originalMediaId;
    private String maskMediaId;
    /**
     * Successful uploads, changed only under lock; submitAiImg asks for more credentials only
     * while this is below 2, and showError resets it to 0.
     */
    private int uploadCount;
    private final Object lock = new Object();
    public static final String TAG = "MagicClearActivity";

    private RewardAdHelper rewardAdHelper;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // A new component is built for each activity instance, and inject fills mPresenter, which
        // later methods null-check before use.
        MagicClearComponentImpl.builder()
                .setAppComponent(appComponent)
                .setMagicClearModule(new MagicClearModule(this))
                .build()
                .inject(this);
    }

    /**
     * Decodes the file at originalUrl, so it relies on getIntentData having set it. The compare area
     * hides the mask while it is pressed.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mMagicClearView != null) {
            mMagicClearView.setImageBitmap(BitmapFactory.decodeFile(originalUrl));
            // Each edit reports the operation count to updateButtons, so the undo, redo and
            // compare controls follow the view's history.
            mMagicClearView.setCallBackListener(operateCount -> updateButtons(operateCount));
            mLlCompare.setOnTouchListener((v, event) -> onPaintTouch(v, event));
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
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // Any failure here, such as a missing "data" extra, is only printed, leaving
            // originalUrl and the slider listener unset.
            aiAbilityStyleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            originalUrl = aiAbilityStyleInfo.getConvertedUrl();
            // The slider takes a Kotlin function, which is why onPaintWidthChanged returns Unit.
            mSliderPaintWidth.u0((slider, progress, fromUser) -> onPaintWidthChanged(slider, progress, fromUser));
            GuideLogger.getInstance().showToast(R.string.magic_clear_tip);
            NativeLog.debug("neil", TAG + " -> mAiAbilityStyleInfo : " + aiAbilityStyleInfo.toString());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private boolean onPaintTouch(View v, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    NativeLog.debug("neil", " -> ACTION_DOWN");
                    if (mMagicClearView != null) {
                        mMagicClearView.setMaskHidden(true);
                    }
                    break;
                }

                case MotionEvent.ACTION_CANCEL:
                // Cancel is treated like up, so the mask comes back even when the gesture is taken
                // away.
                case MotionEvent.ACTION_UP: {
                    NativeLog.debug("neil", " -> ACTION_UP");
                    if (mMagicClearView != null) {
                        mMagicClearView.setMaskHidden(false);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes the down event, so this view keeps receiving the rest of the
        // gesture, including the up that restores the mask.
        return true;
    }

    private Unit onPaintWidthChanged(NiftySlider slider, Integer progress, Boolean fromUser) {
        if (mMagicClearView != null) {
            mMagicClearView.setPaintWidth(progress);
        }
        return null;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_magic_clear;
    }

    @Override
    public void showError(int code, String errorCode, String requestNo) {
        // Reset under the same lock as the increment in onSuccess, so the next attempt starts from
        // zero and uploads both files again.
        synchronized (lock) {
            maskMediaId = "";
            originalMediaId = "";
            uploadCount = 0;
        }

        // Example: code 1 with requestNo "R1" opens AiWaitingActivity carrying the style's ability
        // id, style id, type, title and "R1"; any other code shows errorCode as a toast.
        if (code == 1) {
            // 进入等待界面
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", aiAbilityStyleInfo.getAbilityId());
            intent.putExtra("data_style_id", aiAbilityStyleInfo.getId());
            intent.putExtra("data_type", aiAbilityStyleInfo.getType());
            intent.putExtra("data_title", aiAbilityStyleInfo.getStyleName());
            intent.putExtra("data_request", requestNo);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(errorCode);
        }
    }


    /**
     * Dismisses the dialog and drops it, so the next showLoading builds a fresh one; it touches
     * the window, so callers route it through hideLoadingOnUi.
     */
    private void hideLoading3() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void hideLoading() {
        // Shows the request-error toast before closing the loading dialog.
        NativeLog.debug("neil", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoadingOnUi();
    }

    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        // Each UploadInfo serves exactly one file, and uploadImage picks which one.
        NativeLog.debug("neil", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        uploadImage(uploadInfo);
    }

    @OnClick({R.id.tv_reset, R.id.iv_undo, R.id.iv_redo, R.id.iv_back, R.id.btn_clear, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            // After undo or redo, each icon shows whether that action is still possible, and
            // compare stays visible only while something can be undone.
            case R.id.iv_undo: {
                if (mMagicClearView != null) {
                    mMagicClearView.undo();
                    mIvUndo.setImageResource(mMagicClearView.canUndo() ? R.drawable.icon_clear_undo_enable : R.drawable.icon_clear_undo_unable);
                    mIvRedo.setImageResource(mMagicClearView.canRedo() ? R.drawable.icon_clear_redo_enable : R.drawable.icon_clear_redo_unable);
                    mLlCompare.setVisibility(mMagicClearView.canUndo() ? View.VISIBLE : View.GONE);
                }
                break;
            }

            case R.id.iv_redo: {

                if (mMagicClearView != null) {
                    mMagicClearView.redo();
                    mIvUndo.setImageResource(mMagicClearView.canUndo() ? R.drawable.icon_clear_undo_enable : R.drawable.icon_clear_undo_unable);
                    mIvRedo.setImageResource(mMagicClearView.canRedo() ? R.drawable.icon_clear_redo_enable : R.drawable.icon_clear_redo_unable);
                    mLlCompare.setVisibility(mMagicClearView.canUndo() ? View.VISIBLE : View.GONE);
                }
                break;
            }

            case R.id.iv_back: {
                onBackPressed();
                break;
            }

            case R.id.btn_clear: {
                // 上报点击日志
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "ai_clear").buildProperties("ability_id", aiAbilityStyleInfo.getAbilityId()).buildProperties("ability_style_id", aiAbilityStyleInfo.getId()));
                // With nothing drawn, the tip toast is shown again and no order flow starts.
                if (mMagicClearView != null && mMagicClearView.isDrawn()) {
                    checkAiNotice();
                } else {
                    GuideLogger.getInstance().showToast(R.string.magic_clear_tip);
                }
                break;
            }

            case R.id.tv_reset: {
                if (mMagicClearView != null) {
                    // Reset decodes the image from disk again rather than reusing the view's
                    // bitmap, and hides all three edit controls.
                    mMagicClearView.resetWithBitmap(BitmapFactory.decodeFile(originalUrl));
                    mIvUndo.setVisibility(View.GONE);
                    mIvRedo.setVisibility(View.GONE);
                    mLlCompare.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    private void updateButtons(int operateCount) {
        // Zero operations hides all three controls; otherwise undo and redo are shown, and their
        // icons and the compare area follow canUndo and canRedo.
        if (operateCount == 0) {
            mIvUndo.setVisibility(View.GONE);
            mIvRedo.setVisibility(View.GONE);
            mLlCompare.setVisibility(View.GONE);
        } else {
            mIvUndo.setVisibility(View.VISIBLE);
            mIvRedo.setVisibility(View.VISIBLE);
            mLlCompare.setVisibility(mMagicClearView.canUndo() ? View.VISIBLE : View.GONE);
            mIvUndo.setImageResource(mMagicClearView.canUndo() ? R.drawable.icon_clear_undo_enable : R.drawable.icon_clear_undo_unable);
            mIvRedo.setImageResource(mMagicClearView.canRedo() ? R.drawable.icon_clear_redo_enable : R.drawable.icon_clear_redo_unable);
        }
    }

    @Override
    protected void onDestroy() {
        if (mMagicClearView != null) {
            // Lets the view release what it holds before the base class tears the activity down.
            mMagicClearView.recycle();
        }
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        MagicClearViewContract.super.onError(throwable);
    }

    protected LoadingDialog loadingDialog;

    public void showLoading() {
        try {
            // A finishing activity gets no dialog, so nothing is shown on a window that is going
            // away.
            if (!isFinishing()) {
                // The dialog is reused while it exists; after hideLoading3 clears it, the next
                // call builds one with the plain upload text, so no old progress message survives.
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(this, getString(R.string.upload));
                }
                loadingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        // Any non-null event finishes this activity once NativeActivityHelper says it does not stay.
        if (eventMessage != null && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 261 is handled as a web-pay return: WebPayManager checks the result, and
        // postOrderEvent turns it into an OrderEvent.
        if (requestCode == 261) {
            String key = UserSession.getInstance().getTitle();
            WebPayManager webPayManager = new WebPayManager(key, EnumOrderFrom.魔法消除.getValue(), this, status -> postOrderEvent(status));
            webPayManager.startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                // Acts only on events for this feature while this activity is the current one, so
                // another screen's order does not start an upload here.
                if (event.getOrderFrom() == EnumOrderFrom.魔法消除.getValue() && UserSession.getInstance().getCurrentActivity() != null) {
                    if (UserSession.getInstance().getCurrentActivity() instanceof MagicClearActivity) {
                        boolean result = event.isSuccess();
                        if (result) {
                            // submitIfMasked runs 50 ms later rather than inside the event
                            // dispatch.
                            AppExecutors.runDelayed(() -> submitIfMasked(), 50L);
                        } else {
                            // 订购不成功：开启会员订购时显示会员提示，否则准备激励广告
                            boolean isOpenVipOrderAD = VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法消除.getValue());
                            if (isOpenVipOrderAD) {
                                showVipNotice();
                            } else {
                                if (isUserLoggedIn()) {
                                    // A new helper replaces any earlier one; its callbacks go
                                    // through onCallbackType to the ad tip or to submitIfMasked.
                                    rewardAdHelper = new RewardAdHelper(this, actionType -> onCallbackType(actionType));
                                    rewardAdHelper.preUnlock();
                                }
                            }
                        }
                    }
                }

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void uploadImage(UploadInfo uploadInfo) {
        // The original always goes first. Example: with both ids empty the original is uploaded;
        // once originalMediaId is set, the next UploadInfo is used for maskUrl, if maskUrl is
        // non-empty.
        if (StringHelper.isEmpty(originalMediaId) && StringHelper.isNotEmpty(originalUrl)) {
            uploadFile(uploadInfo, originalUrl);
        } else if (StringHelper.isEmpty(maskMediaId) && StringHelper.isNotEmpty(maskUrl)) {
            uploadFile(uploadInfo, maskUrl);
        }
    }

    private void uploadFile(UploadInfo uploadInfo, String path) {
        // 初始化Oss
        OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());

        // 开始上传
        OssUploader.getInstance().upload(path, new UploadListener() {

            @Override
            public void onProgress(final int progress) {
                // Only progress from 1 to 100 updates the text, and the update is posted to the UI
                // thread because the dialog is a view.
                if (progress > 0 && progress <= 100) {
                    try {
                        runOnUiThread(() -> {
                            showProgress(progress);
                        });
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }

            private void showProgress(int progress) {
                if (loadingDialog != null) {
                    loadingDialog.setMessage(getString(R.string.uploading) + progress  + "%");
                }
            }

            @Override
            public void onSuccess() {
                // The dialog closes after each file; submitAiImg opens it again for the mask
                // upload.
                hideLoadingOnUi();
                try {
                    // 原图
                    if (StringHelper.isEmpty(originalMediaId) && path.equals(originalUrl)) {
                        originalMediaId = uploadInfo.getMediaId();
                    }  // 遮罩图
                    else if (StringHelper.isEmpty(maskMediaId) && path.equals(maskUrl)) {
                        maskMediaId = uploadInfo.getMediaId();
                    }

                    synchronized (lock) {
                        uploadCount++;
                    }
                    NativeLog.debug("neil", TAG + " -> onSuccess ->  mediaId: " + uploadInfo.getMediaId() + ", url: " + path);
                    // Example: the first success sets originalMediaId and uploadCount 1, so
                    // submitAiImg asks for mask credentials; the second sets maskMediaId and
                    // uploadCount 2, so submitImg runs.
                    if (StringHelper.isNotEmpty(originalMediaId) && StringHelper.isNotEmpty(maskMediaId)) {
                        if (mPresenter != null && aiAbilityStyleInfo != null) {
                            mPresenter.submitImg(originalMediaId, maskMediaId, aiAbilityStyleInfo.getId(), aiAbilityStyleInfo.getAbilityId());
                        }
                    } else if (StringHelper.isNotEmpty(originalMediaId) && StringHelper.isEmpty(maskMediaId)) {
                        // 原图已上传，继续上传遮罩图
                        submitAiImg();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                // A failure leaves both media ids as they were, so a later attempt skips any file
                // already uploaded.
                GuideLogger.getInstance().showToast(getString(R.string.request_error));
                hideLoadingOnUi();
            }

        });

    }

    public void hideLoadingOnUi() {
        try {
            runOnUiThread(() -> hideLoading3());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void submitAiImg() {
        NativeLog.debug("neil", " -> submitAiImg");
        // The count gate blocks further credential requests after two successful uploads until
        // showError resets it.
        if (mPresenter != null && uploadCount < 2) {
            mPresenter.uploadImageAuth();
            showLoading();
        }
    }

    private void checkAiNotice() {
        // The notice appears only while its flag is unset and "verified" is true. Confirming
        // records the flag and opens the order flow; cancelling does nothing, so the attempt stops
        // there.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified")) {
            new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    showOrderDialog();
                }
            }).show();
        } else {
            showOrderDialog();
        }
    }

    private void showOrderDialog() {
        // 防止重复点击
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        // 订购
        OrderNavigator nav = new OrderNavigator(this, EnumOrderFrom.魔法消除.getValue(), producer -> handleOrderResult(producer));
        nav.start();
    }

    private void continueIfLoggedIn() {
        if (isUserLoggedIn()) {
            submitIfMasked();
        }
    }

    private static void postOrderEvent(Integer status) {
        // Every status except cancel and forced signing posts a successful OrderEvent for this
        // feature, which onEventMainThread(OrderEvent) then handles.
        if (status != EnumWebPayStatus.取消.getCode() && status != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.魔法消除.getValue()));
        }
    }

    private void showAdTip() {
        try {
            NativeLog.debug("neil", TAG + " -> showAdTip");
            NativeLog.debug("neil", TAG + " -> showAdTip");
            // The explanation dialog appears only until its preference flag is set; after that the
            // ad plays directly. Confirming plays the ad; cancelling does nothing.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                // 魔法消除
                String abilityName = EnumAIAbilityType.魔法消除.getLabel();
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, abilityName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (rewardAdHelper != null) {
                            rewardAdHelper.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (rewardAdHelper != null) {
                    rewardAdHelper.showRewardAd();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    private void onCallbackType(Integer actionType) {
        // ShowAdTip leads to the ad explanation, HandleClick submits the mask, and any other value
        // is ignored.
        if (actionType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (actionType == EnumSetCallBackType.HandleClick.getValue()) {
            submitIfMasked();
        }
    }

    private void continueAfterLogin() {
        continueIfLoggedIn();
    }

    /**
     * Same dispatch as onCallbackType, used by the helper created in handleOrderResult.
     */
    private void onCallbackTypeReceived(Integer actionType) {
        if (actionType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (actionType == EnumSetCallBackType.HandleClick.getValue()) {
            submitIfMasked();
        }
    }

    private void handleOrderResult(Integer resultFlag) {
        // A direct-set result needs a stored user. Without one, login is shown, and its callback
        // submits only if a user is stored by then.
        if (resultFlag == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                // 登陆
                UserLoginHelper helper = new UserLoginHelper(this, () -> continueAfterLogin());
                helper.show();
            } else {
                submitIfMasked();
            }
        } else if (resultFlag == EnumOrderResult.订购成功.getValue()) {
            // Any other result shows the VIP notice when it is enabled for this feature; otherwise
            // it prepares a rewarded ad, but only for a logged-in user, so a logged-out user gets
            // no further step.
            submitIfMasked();
        } else {
            // VIP订购
            boolean isOpenVipOrderAD = VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法消除.getValue());
            if (isOpenVipOrderAD) {
                showVipNotice();
            } else {
                // 未订购，开始预激励广告
                if (isUserLoggedIn()) {
                    rewardAdHelper = new RewardAdHelper(this, actionType -> onCallbackTypeReceived(actionType));
                    rewardAdHelper.preUnlock();
                }
            }
        }
    }

    private boolean isUserLoggedIn() {
        // Logged in means a User object is stored under the "user" preference.
        User u = (User) PrefsStore.getInstance().getObject("user", User.class);
        return u != null;
    }

    private void submitIfMasked() {
        if (mMagicClearView != null) {
            // The path saveMask returns becomes maskUrl; an empty result stops here with nothing
            // uploaded.
            maskUrl = mMagicClearView.saveMask(originalUrl);

            // 遮罩图生成成功后再提交
            if (StringHelper.isNotEmpty(maskUrl)) {
                submitAiImg();
            }
        }
    }

    private void showVipNotice() {
        // Confirming reopens the order flow, which checks the click throttle again; cancelling
        // ends the attempt.
        new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                showOrderDialog();
            }

            @Override
            public void cancel() {

            }
        }, aiAbilityStyleInfo.getAbilityId(), aiAbilityStyleInfo.getId()).show();
    }

}
