/*
 * Shows one AI style (preview image, name, description) and drives the produce button through to a
 * server submission. A tap may first show a one-time notice. It then runs an order check through
 * OrderNavigator, which can lead to login, a VIP-only notice or a reward ad, and ends at a
 * photo-source dialog. The picked or captured path goes through FileDownloader, then the presenter
 * fetches upload credentials. showUploadInfo uploads the file with OssUploader and, on success,
 * has the presenter submit the media id with the style and ability ids. The answer returns through
 * showError, and styleInfo and imagePath are the state these callbacks share.
 */
package com.android.photo.xjxx.app.common;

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
import callback.ResultCallback;
import callback.UploadListener;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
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



import com.jess.arms.di.component.AppComponent;

import event.EventMessage;
import event.OrderEvent;

import analytics.ActionLogger;

import user.di.UserLoginHelper;

import app.orderflow.OrderNavigator;

import app.produce.ProduceModule;
import app.produce.ProduceView;

import reward.RewardAdHelper;

import security.SecurityChecker;

import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.FileDownloader;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import util.ClickThrottle;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import org.simple.eventbus.Subscriber;

import java.util.List;
import com.jess.arms.integration.EventBusManager;

public class CommonProduceActivity extends BaseActivity<CommonProducePresenter> implements ProduceView {
    public static final String TAG = "CommonProduceActivity";

    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;

    /**
     * Read once from the "data" extra; initData, the produce click and showImageUploadDialog skip
     * their work while it is null.
     */
    private AiAbilityStyleInfo styleInfo;
    /**
     * Path of the picked or captured photo, replaced by FileDownloader's local path on success;
     * showUploadInfo uploads nothing while it is empty.
     */
    private String imagePath;
    /**
     * Created lazily by showLoadingDialog and set back to null when a showing dialog is dismissed,
     * so each new upload builds a fresh one; upload progress is written into its message.
     */
    protected LoadingDialog loadingDialog;
    /**
     * The RewardAdHelper last built by handleOrderResult or the OrderEvent handler; showRewardAd
     * plays its ad, so it must already be set when the ad step is reached.
     */
    private RewardAdHelper payOptionDialog;
    /**
     * Built on first use and then reused; its listener starts request 258 for the picker or 262
     * for the camera.
     */
    private PhotoSourceDialog uploadHeadshotDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies, passing the activity itself to ProduceModule as
        // the ProduceView.
        DaggerCommonProduceComponent.builder()
                .appComponent(appComponent)
                .produceModule(new ProduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When SecurityChecker.verify returns false the process is ended with System.exit(0) right
        // after the base setup.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are filled only when the style extra was read; otherwise they keep their layout
        // defaults.
        if (styleInfo != null) {
            GlideLoader.load(mIvImagePreview, styleInfo.getConvertedUrl());
            mTvTitle.setText(styleInfo.getStyleName());
            mTvSubTitle.setText(styleInfo.getStyleDesc());
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // A missing extra makes toString throw; the catch swallows it and leaves styleInfo
            // null, which later checks rely on.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("neil", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showError(int status, String result, String requestId) {
        // Receives the submission outcome. Status 1 opens AiWaitingActivity with the ability id,
        // style id, type, name and request id. Any other status, including the 0 the presenter
        // uses for every failure, only shows result as a toast.
        if (status == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", styleInfo.getAbilityId());
            intent.putExtra("data_style_id", styleInfo.getId());
            intent.putExtra("data_type", styleInfo.getType());
            intent.putExtra("data_title", styleInfo.getStyleName());
            intent.putExtra("data_request", requestId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(result);
        }
    }

    @Override
    public void hideLoading() {
        // Called by the presenter when upload credentials could not be fetched: shows the generic
        // error toast and closes the loading dialog.
        NativeLog.debug("neil", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUiThread();
    }

    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        NativeLog.debug("neil", TAG + " -> getImageAuthSuccess : mediaId : " + uploadInfo.getMediaId());
        if (StringHelper.isNotEmpty(imagePath)) {
            // Configures the shared OssUploader with this reply's temporary credentials, bucket
            // and object name; this must come before upload so the file goes to that object.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(),
                    uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("neil", TAG + " -> onSuccess : ");
                        // The dialog closes before submitting; the submission result arrives later
                        // through showError.
                        dismissLoadingOnUiThread();
                        if (mPresenter != null && getStyleInfo() != null) {
                            // The media id comes from the credentials reply, not the upload
                            // callback, and is paired with the current style's id and ability id.
                            mPresenter.submitAiImage(uploadInfo.getMediaId(), getStyleInfo().getId(), getStyleInfo().getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingOnUiThread();
                }

                @Override
                public void onProgress(int progress) {
                    // Only values 1 to 100 update the dialog. For example, 45 sets the message to
                    // the uploading text followed by "45%". runOnUiThread keeps the dialog update
                    // on the main thread.
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_common_produce;
    }

    /**
     * Used by the upload callbacks and the presenter path; runOnUiThread makes the dismissal run
     * on the main thread whichever thread calls it.
     */
    public void dismissLoadingOnUiThread() {
        try {
            runOnUiThread(this::dismissLoadingDialog);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private AiAbilityStyleInfo getStyleInfo() {
        return styleInfo;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns a list, but only the first path is used, matching the limit of one
        // set when it is started. A missing or empty list does nothing.
        if (requestCode == 258 && resultCode == RESULT_OK) {
            if (data != null) {
                List<String> imageList = data.getStringArrayListExtra("widget_select_photo_list");//返回已选择的图片数据
                if (imageList != null && imageList.size() > 0) {
                    NativeLog.debug("neil", TAG + " -> select photo : " + imageList.get(0));
                    this.imagePath = imageList.get(0);
                    uploadSelectedImage();
                }
            }
        } else if (requestCode == 262 && resultCode == RESULT_OK) {
            // The camera result takes its path from CameraPermissions, not from the returned
            // intent.
            imagePath = (CameraPermissions.getInstance().getPhotoPath(this));
            uploadSelectedImage();
        } else if (requestCode == 261) {
            String mode = UserSession.getInstance().getTitle();
            WebPayManager manager = new WebPayManager(mode, EnumOrderFrom.AI写真.getValue(), this, CommonProduceActivity::onOrderPayResult);
            manager.startLoadingThenQuery();
        }
    }

    private void uploadSelectedImage() {
        // Success replaces imagePath with the returned local path, while an error keeps the
        // original path. Either way the next step is submitAiImg, so the upload continues with
        // whichever path is held.
        showLoadingDialog();
        FileDownloader.getInstance().download(CommonProduceActivity.this, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String localPath) {
                imagePath = localPath;
                onUploadAttemptFinished(CommonProduceActivity.this);
            }

            @Override
            public void onError(String error) {
                onUploadAttemptFinished(CommonProduceActivity.this);
            }
        });
    }

    private static void onUploadAttemptFinished(CommonProduceActivity activity) {
        activity.submitAiImg();
    }

    /**
     * Posts a successful AI写真 OrderEvent unless the result equals the 取消 or 强制签约 code, which post
     * nothing; onEventMainThread(OrderEvent) picks the event up.
     */
    private static void onOrderPayResult(Integer result) {
        if (result != EnumWebPayStatus.取消.getCode()) {
            if (result == EnumWebPayStatus.强制签约.getCode()) {
                return;
            }
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.AI写真.getValue()));
        }
    }

    private static void startGenerate(CommonProduceActivity activity) {
        activity.showOrderDialog();
    }

    private void showAiNoticeOrGenerate() {
        boolean hasShownDialog = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        // The notice is skipped, and the order flow starts at once, when it was confirmed before,
        // when no "verified" key is stored, or when the activity is finishing. Confirming stores
        // the flag, so later taps skip it; cancelling does nothing.
        if (hasShownDialog || !PrefsStore.getInstance().contains("verified") || isFinishing()) {
            showOrderDialog();
            return;
        }
        new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
            @Override
            public void onConfirm() {
                PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                startGenerate(CommonProduceActivity.this);
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Second step of the upload: asks for credentials, whose answer lands in showUploadInfo, or in
     * hideLoading on failure.
     */
    private void submitAiImg() {
        NativeLog.debug("neil", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.requestUploadAuth();
        }
    }

    /**
     * Maps the helper's callback: ShowAdTip plays the reward ad and HandleClick opens the
     * photo-source dialog; any other value is ignored, the same mapping as handleClickCallback.
     */
    private void handleAdTipCallback(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            showImageUploadDialog();
        }
    }

    private void onLoginSuccess() {
        continueIfLoggedIn();
    }

    private void handleClickCallback(Integer result) {
        if (result == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (result == EnumSetCallBackType.HandleClick.getValue()) {
            showImageUploadDialog();
        }
    }

    /**
     * Handles OrderNavigator's result. 直接设置 opens the photo dialog after a login check, and a
     * successful login reruns that check. 订购成功 opens it directly. Otherwise a VIP-only function
     * shows the VIP notice, and a logged-in user gets a RewardAdHelper whose preUnlock reports to
     * handleClickCallback; a logged-out user gets nothing.
     */
    private void handleOrderResult(Integer result) {
        if (result == EnumOrderResult.直接设置.getValue()) {
            boolean isLoggedIn = PrefsStore.getInstance().getObject("user", User.class) != null;
            if (!isLoggedIn) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                showImageUploadDialog();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            showImageUploadDialog();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI写真.getValue())) {
            showOnlyVipNotice();
        } else if (isUserLoggedIn()) {
            payOptionDialog = new RewardAdHelper(this, this::handleClickCallback);
            payOptionDialog.preUnlock();
        }
    }

    private void showOnlyVipNotice() {
        if (!isFinishing()) {
            new OnlyVipNoticeDialog(CommonProduceActivity.this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    // Confirming the VIP notice restarts the order flow through showOrderDialog.
                    CommonProduceActivity.this.startGenerate(CommonProduceActivity.this);
                }

                @Override
                public void cancel() {
                }
            }, styleInfo.getAbilityId(), styleInfo.getId()).show();
        }
    }

    /**
     * 事件回调
     */
    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                // Only AI写真 events count, and only while the session's current activity is a
                // CommonProduceActivity. Success opens the photo dialog after a 50 ms delay.
                // Failure falls back like handleOrderResult, but routes ad callbacks to
                // handleAdTipCallback. Any throwable is caught and printed.
                if (event.getOrderFrom() == EnumOrderFrom.AI写真.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof CommonProduceActivity) {
                    if (event.isSuccess()) {
                        AppExecutors.runDelayed(this::showImageUploadDialog, 50L);
                    } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI写真.getValue())) {
                        showOnlyVipNotice();
                    } else if (isUserLoggedIn()) {
                        payOptionDialog = new RewardAdHelper(this, this::handleAdTipCallback);
                        payOptionDialog.preUnlock();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    private boolean isUserLoggedIn() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    private void continueIfLoggedIn() {
        if (isUserLoggedIn()) {
            showImageUploadDialog();
        }
    }

    private void showOrderDialog() {
        // Returns early when ClickThrottle.canClick(1000) refuses, so repeated taps do not open
        // several order flows.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        // The navigator's outcome comes back through handleOrderResult.
        new OrderNavigator(this, EnumOrderFrom.AI写真.getValue(), this::handleOrderResult).start();
    }

    private void showImageUploadDialog() {
        if (!isFinishing() && getStyleInfo() != null) {
            // The dialog keeps the style ids it was built with; later calls only reshow it, and
            // the isShowing check avoids a second show.
            if (uploadHeadshotDialog == null) {
                uploadHeadshotDialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot),
                        R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses),
                        getStyleInfo().getAbilityId(), getStyleInfo().getId(), new PhotoSourceDialog.PhotoSourceListener() {
                    @Override
                    public void onSelectPicture() {
                        Intent intent = new Intent(CommonProduceActivity.this, LocalPhotoNewSelectActivity.class);
                        // Limits the picker to one image, so taking the first entry in
                        // onActivityResult covers the whole selection.
                        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                        startActivityForResult(intent, 258);
                    }

                    @Override
                    public void onTakePhoto() {
                        CameraPermissions.getInstance().openCamera(CommonProduceActivity.this, 262);
                    }
                });
            }
            if (!uploadHeadshotDialog.isShowing()) {
                uploadHeadshotDialog.show();
            }
        }
    }

    private void showRewardAd() {
        try {
            NativeLog.debug("neil", TAG + " -> showAdTip");
            NativeLog.debug("neil", TAG + " -> showAdTip");
            // Once the "sp_has_shown_reward_dialog" key exists, the explanation dialog is skipped
            // and the ad is played straight from payOptionDialog, or nothing happens if there is
            // no helper. This method never writes that key.
            boolean hasShownDialog = PrefsStore.getInstance().contains("sp_has_shown_reward_dialog");
            if (hasShownDialog) {
                RewardAdHelper helper = this.payOptionDialog;
                if (helper != null) {
                    helper.showRewardAd();
                    return;
                }
                return;
            }
            RewardAdDialog dialog = new RewardAdDialog(this, styleInfo.getStyleName(), new ActionCallback() {
                @Override
                public void onConfirm() {
                    if (CommonProduceActivity.this.payOptionDialog != null) {
                        CommonProduceActivity.this.payOptionDialog.showRewardAd();
                    }
                }

                @Override
                public void cancel() {
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public void showLoadingDialog() {
        try {
            if (!isFinishing()) {
                // The field is null after each dismissal, so a new dialog is built unless one from
                // this upload still exists.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, getString(R.string.upload));
                }
                loadingDialog.show();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // The field is cleared only when the dialog was showing; a hidden instance is kept for
            // reuse.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            // Any EventMessage closes this screen unless NativeActivityHelper.shouldStay says to
            // keep it.
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_produce})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_produce && styleInfo != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "launch_ability")
                    .buildProperties("ability_id", styleInfo.getAbilityId())
                    .buildProperties("ability_style_id", styleInfo.getId()));
            showAiNoticeOrGenerate();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ProduceView.super.onError(throwable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
