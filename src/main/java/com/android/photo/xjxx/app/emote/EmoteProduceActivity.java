/*
 * Shows one AI emote style passed in through the intent and lets the user favorite it or produce
 * an emote from a photo. Producing first runs an order check (OrderNavigator, a web payment
 * return, or an OrderEvent from the event bus), then falls back to a VIP notice or a reward-ad
 * unlock, and finally opens a photo source dialog. The gallery or camera path is kept in
 * photoPath, the presenter fetches upload credentials, OssUploader sends the file, and the
 * presenter submits the media id with the style ids. A returned status of 1 opens the waiting
 * screen. styleInfo, photoPath, currentTask and loadingDialog are shared across these callbacks.
 */
package com.android.photo.xjxx.app.emote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import callback.UploadListener;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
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

import app.common.UserSession;



import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;

import analytics.ActionLogger;

import user.di.UserLoginHelper;

import emoteproduce.EmoteProduceView;
import emoteproduce.ProduceModelModule;

import np.SecurityChecker;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.GlideLoader;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.support.GuideLogger;

import util.ClickThrottle;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import java.util.List;
import com.jess.arms.integration.EventBusManager;
import com.jess.arms.di.component.AppComponent;

public class EmoteProduceActivity extends BaseActivity<EmoteProducePresenter> implements EmoteProduceView {

    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    /**
     * Read from the "data" extra; stays null when the extra is missing or of another type, in
     * which case initData shows nothing and producing is skipped.
     */
    private AiAbilityStyleInfo styleInfo;
    /**
     * Path of the photo picked in the gallery or taken with the camera; read later by
     * showUploadInfo once upload credentials arrive.
     */
    private String photoPath;
    /**
     * Reward-ad helper built when the order flow does not succeed and the user is logged in; the
     * reward dialog's confirm button calls showRewardAd on it.
     */
    private RewardAdHelper currentTask;

    public static final String TAG = EmoteProduceActivity.class.getSimpleName();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module is given this activity as the view, so the injected presenter reports back
        // through the EmoteProduceView methods below.
        EmoteProduceComponent.builder()
                .appComponent(appComponent)
                .module(new ProduceModelModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The preview and texts are filled only when getIntentData has already stored a style.
        if (styleInfo != null) {
            GlideLoader.load(mIvImagePreview, styleInfo.getConvertedUrl());
            mTvTitle.setText(styleInfo.getStyleName());
            mTvSubTitle.setText(styleInfo.getStyleDesc());
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // A missing extra leaves styleInfo null, and toString then throws; the catch below
            // absorbs it, so the screen still opens with an empty style.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("sam", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_emote_produce;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the gallery request started by showUploadHeadshotDialog with a limit of one
        // image, so only the first path is used.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> images = data.getStringArrayListExtra("widget_select_photo_list");
            if (null != images && images.size() > 0) {
                NativeLog.debug("sam", TAG + " -> select photo : " + images.get(0));
                photoPath = images.get(0);
                submitAiImage();
            }
        } else if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            photoPath = CameraPermissions.getInstance().getPhotoPath(this);
            submitAiImage();
        } else if (requestCode == 261) {
            String telephone = UserSession.getInstance().getTitle();
            new WebPayManager(telephone, EnumOrderFrom.表情编辑.getValue(), this, status -> {
                onOrderPayStatus(status);
            }).startLoadingThenQuery();
        }
    }

    /**
     * Starts the upload chain: the presenter's answer arrives in showUploadInfo or onAuthFailed.
     * The loading dialog is shown only when a presenter exists.
     */
    private void submitAiImage() {
        NativeLog.debug("sam", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.fetchUploadAuth();
            showUploadLoading();
        }
    }

    /**
     * The toast is shown before the request is sent; the server result comes back through
     * onCollectResult.
     */
    private void collectEmote() {
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        if (mPresenter != null && styleInfo != null) {
            mPresenter.collect(styleInfo.getAbilityId(), styleInfo.getId());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.iv_back, R.id.tv_produce, R.id.tv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // The click is logged only when a style is present, but collecting continues either
            // way; when logged out, the login helper calls onCollectClicked, which checks the
            // login again.
            case R.id.tv_collect:
                if (styleInfo != null) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "ability_favorite")
                            .buildProperties("ability_id", styleInfo.getAbilityId())
                            .buildProperties("ability_style_id", styleInfo.getId()));
                }
                if (isUserLoggedIn()) {
                    collectEmote();
                } else {
                    new UserLoginHelper(this, () -> onCollectClicked()).show();
                }
                break;
            case R.id.tv_produce:
                // Producing requires styleInfo to have been set by getIntentData.
                if (styleInfo == null) break;
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId()));
                showUseNoticeThenStart();
                break;
        }
    }

    /**
     * Confirming goes back through openPhotoPicker, so the order flow runs again rather than
     * opening the photo dialog directly.
     */
    private void showVipNotice() {
        new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                startProduce(EmoteProduceActivity.this);
            }

            @Override
            public void cancel() {
            }
        }, styleInfo.getAbilityId(), styleInfo.getId()).show();
    }

    /**
     * Status 1 means the server accepted the job and the request id is handed to
     * AiWaitingActivity. The presenter reports its own failures with status 0, which only shows
     * msg as a toast.
     */
    @Override
    public void showErrorMessage(int status, String msg, String requestId) {
        if (status == 1) {
            Intent intent = new Intent(EmoteProduceActivity.this, AiWaitingActivity.class);
            intent.putExtra("data_id", styleInfo.getAbilityId());
            intent.putExtra("data_style_id", styleInfo.getId());
            intent.putExtra("data_type", styleInfo.getType());
            intent.putExtra("data_title", styleInfo.getStyleName());
            intent.putExtra("data_request", requestId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    /**
     * The notice dialog appears only for verified users who have not seen it; everyone else goes
     * straight to the picker. Confirming stores the flag, so the dialog is shown once.
     */
    private void showUseNoticeThenStart() {
        boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        boolean isVerified = PrefsStore.getInstance().getBoolean("verified");
        if (hasShown || !isVerified) {
            openPhotoPicker();
        } else {
            new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    startProduce(EmoteProduceActivity.this);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
    }

    private static void startProduce(EmoteProduceActivity activity) {
        activity.openPhotoPicker();
    }

    private void openPhotoPicker() {
        // Calls within 1000 ms of the last accepted click are ignored, so double taps do not start
        // two order flows.
        if (!ClickThrottle.canClick(1000)) return;
        new OrderNavigator(this, EnumOrderFrom.表情编辑.getValue(), integer -> onOrderResult(integer)).start();
    }

    private void showRewardAdDialog() {
        try {
            NativeLog.debug("sam", TAG + " -> showAdTip");
            NativeLog.debug("sam", TAG + " -> showAdTip");
            // The reward dialog is shown only while the "sp_has_shown_reward_dialog" flag is
            // false; when it is true the ad is shown directly. Nothing in this class sets that
            // flag.
            boolean isNewUser = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!isNewUser) {
                String tip = EnumAIAbilityType.AI表情包.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(EmoteProduceActivity.this, tip, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (currentTask != null) {
                            currentTask.showRewardAd();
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
                if (currentTask != null) {
                    currentTask.showRewardAd();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 直接设置 needs a stored user and shows the login helper first if there is none. 订购成功 opens the
     * photo dialog. Any other value shows the VIP notice when the function is enabled, otherwise
     * starts a reward-ad unlock for logged-in users, and otherwise does nothing.
     */
    private void onOrderResult(Integer integer) {
        if (integer == EnumOrderResult.直接设置.getValue()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(EmoteProduceActivity.this, () -> onNoAuthRetry()).show();
            } else {
                showUploadHeadshotDialog();
            }
        } else {
            if (integer == EnumOrderResult.订购成功.getValue()) {
                showUploadHeadshotDialog();
            } else {
                if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.表情编辑.getValue())) {
                    showVipNotice();
                } else if (isUserLoggedIn()) {
                    currentTask = new RewardAdHelper(this, integer1 -> onRewardCallback(integer1));
                    currentTask.preUnlock();
                }
            }
        }
    }

    private void onNoAuthRetry() {
        onLoginRetry();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Created lazily and reset to null on dismiss, so the next upload gets a fresh dialog with the
     * plain upload text.
     */
    protected LoadingDialog loadingDialog;

    public void showUploadLoading() {
        try {
            // A dialog is not shown on a finishing activity, since its window is going away.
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

    @Override
    public void onAuthFailed() {
        NativeLog.debug("sam", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoading();
    }

    /**
     * Called by the presenter once upload credentials arrive. When photoPath is empty the method
     * does nothing.
     */
    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        // Only the media id is logged; the upload info also carries access credentials
        NativeLog.debug("sam", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        if (StringHelper.isNotEmpty(photoPath)) {
            // The uploader is initialised with this response's endpoint, temporary keys, bucket
            // and object name before each upload, because upload relies on that state.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(photoPath, new UploadListener() {
                @Override
                public void onProgress(int progress) {
                    // Only values from 1 to 100 update the dialog; each update is posted to the UI
                    // thread.
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> {
                                updateProgress(progress);
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoading();
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("sam", TAG + " -> onSuccess : ");
                        hideLoading();
                        // After the file is stored, the media id is submitted with the style id
                        // and the ability id, in that order, matching submitImg(mediaId, id,
                        // type).
                        if (EmoteProduceActivity.this.mPresenter != null && getStyleInfo(EmoteProduceActivity.this) != null) {
                            EmoteProduceActivity.this.mPresenter.submitImg(uploadInfo.getMediaId(), getStyleInfo(EmoteProduceActivity.this).getId(), getStyleInfo(EmoteProduceActivity.this).getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        // For example, progress 42 shows the uploading text followed by "42%".
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    private static AiAbilityStyleInfo getStyleInfo(EmoteProduceActivity activity) {
        return activity.styleInfo;
    }

    /**
     * A RefreshEvent is posted for any id, including the 0 the presenter sends on failure.
     */
    @Override
    public void onCollectResult(int collectId) {
        EventBusManager.getInstance().post(new RefreshEvent());
    }

    /**
     * Used by upload callbacks and by onAuthFailed, so dismissal is always moved to the UI thread.
     */
    public void hideLoading() {
        try {
            runOnUiThread(() -> dismissLoadingDialog());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onError(Throwable t) {
        EmoteProduceView.super.onError(t);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent != null) {
            try {
                if (orderEvent.getOrderFrom() == EnumOrderFrom.表情编辑.getValue()) {
                    if (UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof EmoteProduceActivity) {
                        if (orderEvent.isSuccess()) {
                            AppExecutors.runDelayed(() -> showUploadHeadshotDialog(), 50L);
                        } else {
                            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.表情编辑.getValue())) {
                                showVipNotice();
                            } else if (isUserLoggedIn()) {
                                currentTask = new RewardAdHelper(this, integer -> onDirectAdCallback(integer));
                                currentTask.preUnlock();
                            }
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void onDirectAdCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadHeadshotDialog();
        }
    }

    /**
     * Every status other than 取消 and 强制签约 is treated as paid: a success OrderEvent is posted, and
     * onEventMainThread(OrderEvent) picks it up.
     */
    private static void onOrderPayStatus(Integer status) {
        if (status != EnumWebPayStatus.取消.getCode() && status != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.表情编辑.getValue()));
        }
    }

    /**
     * Gallery picks return as request 258 with one image at most; camera shots return as request
     * 262 to onActivityResult.
     */
    private void showUploadHeadshotDialog() {
        if (!isFinishing() && styleInfo != null) {
            new PhotoSourceDialog(EmoteProduceActivity.this, getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_selfie, getString(R.string.photo_select_error_sample_selfie), styleInfo.getAbilityId(), styleInfo.getId(), new PhotoSourceDialog.PhotoSourceListener() {
                @Override
                public void onSelectPicture() {
                    Intent intent = new Intent(EmoteProduceActivity.this, LocalPhotoNewSelectActivity.class);
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    startActivityForResult(intent, 258);
                }

                @Override
                public void onTakePhoto() {
                    CameraPermissions.getInstance().openCamera(EmoteProduceActivity.this, 262);
                }
            }).show();
        }
    }

    /**
     * Logged in means a "user" object can be read from PrefsStore.
     */
    private boolean isUserLoggedIn() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    /**
     * Runs after the login helper closes; it checks the stored user again, because the helper may
     * close without logging in.
     */
    private void onCollectClicked() {
        if (isUserLoggedIn()) {
            collectEmote();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    /**
     * Reached after the login required by 直接设置; it continues to the photo dialog only if login
     * succeeded.
     */
    private void onLoginRetry() {
        if (isUserLoggedIn()) {
            showUploadHeadshotDialog();
        }
    }

    private void onRewardCallback(Integer integer) {
        if (integer == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();
        } else if (integer == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadHeadshotDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leave the app when the native check rejects this activity
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
