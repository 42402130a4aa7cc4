/*
 * Screen for a single hair style. It shows the style passed in the intent; the produce button runs
 * a notice, order and login gate before generation starts by loading the user's saved faces. From
 * there the user either picks a saved face, which is submitted by its media id, or supplies a new
 * photo from the gallery or camera. A new photo is downloaded to a local path, uploaded through
 * OssUploader with credentials from the presenter, and then submitted. imagePath, styleInfo and
 * pendingTask are the state shared across these asynchronous callbacks; order events from the
 * event bus can also restart the flow.
 */
package com.android.photo.xjxx.app.hair;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import analytics.ActionLogger;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.app.wait.AiWaitingActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.FaceSelectDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;

import app.orderflow.OrderNavigator;

import app.pay.webpay.WebPayManager;

import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.FileDownloader;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import util.ClickThrottle;
import app.support.StringHelper;


import event.EventMessage;
import event.OrderEvent;

import hair.HairProduceModule;
import hair.HairProduceView;

import java.util.List;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import security.SecurityChecker;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

public class HairProduceActivity extends BaseActivity<HairProducePresenter> implements HairProduceView {
    public static final String TAG = "HairProduceActivity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    /**
     * Created lazily by showLoading and set back to null by dismissLoading, so each upload gets a
     * fresh dialog whose message is then overwritten with progress.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Read from the intent extra "data"; it stays null if the extra is missing or of another type,
     * and most actions below then return early.
     */
    private AiAbilityStyleInfo styleInfo;
    /**
     * Holds, in turn, the gallery or camera path, the downloaded local path, or a saved face's
     * original URL; onUploadInfo does nothing while it is empty.
     */
    private String imagePath;
    /**
     * The reward-ad helper for the current unlock attempt. Each new attempt replaces it, and the
     * ad dialogs call showRewardAd on whichever helper is current.
     */
    private RewardAdHelper pendingTask;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module gets this activity as its view, and the built component injects the presenter
        // into mPresenter.
        com.android.photo.xjxx.app.hair.HairProduceComponentImpl.builder()
                .appComponent(appComponent)
                .hairProduceModule(new HairProduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hair_produce;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The views are filled only when styleInfo was read; otherwise the layout keeps its
        // defaults.
        if (styleInfo != null) {
            GlideLoader.load(mIvImagePreview, styleInfo.getConvertedUrl());
            mTvTitle.setText(styleInfo.getStyleName());
            mTvSubTitle.setText(styleInfo.getStyleDesc());
        }
    }

    public void showLoading() {

        try {
            // Nothing is shown once the activity is finishing, and any exception from the dialog
            // is printed rather than thrown.
            if (isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, getString(R.string.upload));
            }
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            // A missing extra leaves styleInfo null, so the toString call below throws, and the
            // catch swallows it.
            styleInfo = (AiAbilityStyleInfo) intent.getSerializableExtra("data");
            NativeLog.info("trace", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onLoadFailed() {
        NativeLog.info("trace", TAG + " -> getAuthFailed");
        // Shows a generic error toast and closes any loading dialog opened for the upload.
        GuideLogger.getInstance().showToast(getString(R.string.request_error));

        dismissLoadingOnUi();
    }

    @Override
    public void onUploadInfo(UploadInfo uploadInfo) {
        NativeLog.info("trace", TAG + " -> getImageAuthSuccess");
        if (!StringHelper.isNotEmpty(imagePath)) {
            return;
        }
        // The uploader is configured with this upload's credentials, bucket and object name, so
        // init must run before upload.
        OssUploader.getInstance().init(
                uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(),
                uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(),
                uploadInfo.getBucketName(), uploadInfo.getObjectName()
        );
        OssUploader.getInstance().upload(imagePath, new UploadListener() {
            @Override
            public void onSuccess() {

                try {
                    NativeLog.info("trace", TAG + " -> onSuccess : ");
                    // dismissLoadingOnUi posts to the UI thread, so this works whichever thread
                    // the uploader calls back on; the submission uses the media id returned with
                    // the credentials.
                    dismissLoadingOnUi();
                    if (mPresenter != null && styleInfo != null) {
                        mPresenter.submitImg(uploadInfo.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                GuideLogger.getInstance().showToast(getString(R.string.request_error));

                dismissLoadingOnUi();
            }

            @Override
            public void onProgress(int value) {

                // Only values from 1 to 100 are shown; for example 42 becomes the uploading text
                // followed by 42%, while 0 and out-of-range values are dropped.
                if (value > 0 && value <= 100) {
                    try {
                        runOnUiThread(() -> updateProgress(value));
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


    @Override
    public void onUserFacesLoaded(List<UserFace> userFaces) {
        // A null or empty list sends the user straight to choosing a new photo.
        if (userFaces != null && userFaces.size() > 0) {
            FaceSelectDialog dialog = new FaceSelectDialog(this, userFaces,
                    new FaceSelectDialog.FaceSelectListener() {
                        @Override
                        public void onSubmit(UserFace selectedFace) {
                            if (mPresenter != null && styleInfo != null) {
                                // A saved face is submitted by its existing media id, with no
                                // download or upload, though its original URL is still recorded as
                                // the query.
                                imagePath = selectedFace.getOriginalUrl();
                                UserSession.getInstance().setQuery(imagePath);

                                mPresenter.submitImg(selectedFace.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                            }
                        }

                        @Override
                        public void onUpload() {
                            showUploadHeadshotDialog();
                        }

                        @Override
                        public void onFaceRemoved(UserFace face) {
                            if (mPresenter != null) {
                                // Removing a face only asks the presenter to delete it by id; the
                                // open dialog is not rebuilt here.
                                mPresenter.deleteUserFace(face.getId());
                            }
                        }
                    })
            ;
            dialog.show();
        } else {
            showUploadHeadshotDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 matches the gallery request in showUploadHeadshotDialog and 262 the camera request;
        // both set imagePath and start the download-upload chain. 261 is handled whatever the
        // result code is and starts a payment status query.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // Only the first path is used; the picker is opened with a maximum of one image.
                List<String> result = data.getStringArrayListExtra("widget_select_photo_list");
                if (result != null && result.size() > 0) {
                    NativeLog.info("trace", TAG + " -> select photo : " + result.get(0));
                    imagePath = result.get(0);
                    uploadSelectedImage();
                }
            }
        } else if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            imagePath = CameraPermissions.getInstance().getPhotoPath(HairProduceActivity.this);
            uploadSelectedImage();
        } else if (requestCode == 261) {
            String prefix = UserSession.getInstance().getTitle();

            // The title stored in UserSession becomes the manager's prefix, and each status it
            // reports goes to postOrderEvent.
            WebPayManager manager = new WebPayManager(prefix, EnumOrderFrom.发型编辑.getValue(),
                    HairProduceActivity.this,
                    status -> postOrderEvent(status));
            manager.startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_produce})
    public void onClick(View view) {
        int id = view.getId();
        // The produce button does nothing until styleInfo is loaded; otherwise it logs the click
        // with the ability and style ids, then starts the gate.
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_produce && styleInfo != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click"
            ).buildProperties("click_location", "launch_ability")
                    .buildProperties("ability_id", styleInfo.getAbilityId())
                    .buildProperties("ability_style_id", styleInfo.getId())
            );
            onProduceClicked();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        HairProduceView.super.onError(throwable);
    }


    /**
     * Asks the presenter for upload credentials; the upload itself starts in onUploadInfo.
     */
    private void submitAiImg() {

        NativeLog.info("trace", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
        }
    }

    private boolean isLoggedIn() {
        // A user counts as logged in when a User object is stored under "user" in PrefsStore.
        return (User) PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void dismissLoading() {
        // Nulling the field makes the next showLoading build a new dialog; a dialog that exists
        // but is not showing is left in place.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private static void postOrderEvent(Integer status) {
        // Cancelled and force-sign statuses post nothing. Every other status posts a successful
        // order event for this entry point, which onEventMainThread turns into the photo dialog.
        if (status == EnumWebPayStatus.取消.getCode()
                || status == EnumWebPayStatus.强制签约.getCode()) {
            return;
        }
        EventBusManager.getInstance().post(new OrderEvent(true,
                EnumOrderFrom.发型编辑.getValue()));
    }

    private void handleEventCallback(Integer eventType) {
        // The ad-tip type shows the reward prompt and the click type starts generation; any other
        // value is ignored.
        if (eventType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdTip();
        } else if (eventType == EnumSetCallBackType.HandleClick.getValue()) {
            startGeneration();
        }
    }

    private void onOrderResult(Integer eventType) {
        // Three outcomes from OrderNavigator. Direct set requires a login before generating; a
        // successful order generates at once. Anything else shows the VIP notice when
        // VipFunctionConfig reports the function enabled, or, for a logged-in user, prepares a
        // reward ad.
        if (eventType == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                // Login completion comes back through onLoginCompleted, which starts generation
                // only if a user is then stored.
                new UserLoginHelper(this, this::onLoginCompleted).show();
            } else {
                startGeneration();
            }
        } else if (eventType == EnumOrderResult.订购成功.getValue()) {

            startGeneration();
        } else {

            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.发型编辑.getValue())) {
                showVipNotice();
            } else if (isLoggedIn()) {
                // Replacing pendingTask here makes showRewardAdTip act on this helper.
                pendingTask = new RewardAdHelper(this, this::handleDialogCallback);
                pendingTask.preUnlock();
            }
        }
    }

    private void onLoginCompleted() {
        resumeAfterLogin();
    }

    private void resumeAfterLogin() {
        // Generation starts only if a user is now stored; otherwise nothing happens.
        if (isLoggedIn()) {
            startGeneration();
        }
    }

    /**
     * Same dispatch as handleEventCallback, used as the callback for helpers created in
     * onOrderResult.
     */
    private void handleDialogCallback(Integer status) {
        if (status == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdTip();
        } else if (status == EnumSetCallBackType.HandleClick.getValue()) {
            startGeneration();
        }
    }

    private void startGeneration() {
        // Generation begins by loading the user's saved faces, not by submitting an image
        // directly.
        if (mPresenter != null) {
            mPresenter.queryUserFace();
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        // Only events from this entry point are handled, and only while this activity is the
        // current one, so an instance that is not current ignores them.
        if (event == null) {
            return;
        }
        try {
            if (event.getOrderFrom() == EnumOrderFrom.发型编辑.getValue()) {
                if (UserSession.getInstance().getCurrentActivity() == null) {
                    return;
                }
                if (!(UserSession.getInstance().getCurrentActivity() instanceof HairProduceActivity)) {
                    return;
                }
                if (event.isSuccess()) {
                    // A successful order skips the saved-face list and goes straight to the
                    // photo-source dialog, after a delay of 50.
                    AppExecutors.runDelayed(() -> showUploadHeadshotDialog(), 50L);
                } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.发型编辑.getValue())) {
                    showVipNotice();
                } else if (isLoggedIn()) {
                    pendingTask = new RewardAdHelper(this, this::handleEventCallback);
                    pendingTask.preUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null) {
            // Any EventMessage finishes this screen unless NativeActivityHelper says it should
            // stay.
            if (!NativeActivityHelper.shouldStay(HairProduceActivity.this)) {
                finish();
            }
        }
    }

    private void showRewardAdTip() {
        try {
            NativeLog.info("trace", TAG + " -> showAdTip");
            NativeLog.debug("trace", TAG + " -> showAdTip");
            // The explanation dialog appears only while the "sp_has_shown_reward_dialog" flag is
            // false; once the flag is true, the ad plays directly.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String mode = EnumAIAbilityType.发型编辑.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, mode, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        // pendingTask may be null if no unlock attempt has been prepared, in which
                        // case confirming does nothing.
                        if (pendingTask != null) {
                            pendingTask.showRewardAd();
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
                if (pendingTask != null) {
                    pendingTask.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private void onProduceClicked() {

        // The AI-use notice is shown only once, and only to users with the "verified" flag;
        // confirming it stores the shown flag and continues. Every other path, including a
        // finishing activity, goes straight to the order check.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false)) {
            if (PrefsStore.getInstance().getBoolean("verified")) {
                if (!isFinishing()) {
                    new AiUseNoticeDialog(HairProduceActivity.this, new AiUseNoticeDialog.Callback<String>() {
                        @Override
                        public void onConfirm() {
                            PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog",
                                    true);
                            retryFromNotice();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();
                } else {
                    checkOrderAndProceed();
                }
            } else {
                checkOrderAndProceed();
            }
        } else {
            checkOrderAndProceed();
        }
    }

    private void checkOrderAndProceed() {
        // The order flow starts only when ClickThrottle.canClick(1000) returns true; its outcome arrives in
        // onOrderResult.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(HairProduceActivity.this, EnumOrderFrom.发型编辑.getValue(),
                this::onOrderResult).start();
    }

    private void showVipNotice() {
        // styleInfo is read without a null check, so it must be set before this dialog is built;
        // confirming reruns the order check.
        if (!isFinishing()) {
            new OnlyVipNoticeDialog(HairProduceActivity.this,
                    new ActionCallback() {
                        @Override
                        public void onConfirm() {
                            retryFromNotice();
                        }

                        @Override
                        public void cancel() {
                        }
                    },
                    styleInfo.getAbilityId(),
                    styleInfo.getId())
                    .show();
        }
    }

    private void retryFromNotice() {
        // Both the AI-use notice and the VIP notice re-enter the flow here, so confirming either
        // one passes through the click throttle again.
        checkOrderAndProceed();
    }


    private void showUploadHeadshotDialog() {
        // No dialog is built while finishing or before styleInfo is set, since both the dialog and
        // the picker intent need its ids.
        if (isFinishing())
            return;
        if (styleInfo == null) {
            return;
        }
        PhotoSourceDialog dialog = new PhotoSourceDialog(this,
                getString(R.string.upload_headshot),
                R.drawable.icon_photo_error_sample_glasses,
                getString(R.string.photo_select_error_sample_glasses), styleInfo.getAbilityId(),
                styleInfo.getId(),
                new PhotoSourceDialog.PhotoSourceListener() {
                    @Override
                    public void onSelectPicture() {
                        Intent cropPhoto = new Intent(HairProduceActivity.this, LocalPhotoNewSelectActivity.class);
                        cropPhoto.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                        cropPhoto.putExtra("data_from", EnumAIAbilityType.发型编辑.getValue());
                        cropPhoto.putExtra("data", styleInfo);
                        // 258 is the request code onActivityResult checks for a gallery result.
                        startActivityForResult(cropPhoto, 258);
                    }

                    @Override
                    public void onTakePhoto() {
                        // 262 is matched in onActivityResult, which then reads the photo path from
                        // CameraPermissions.
                        CameraPermissions.getInstance().openCamera(HairProduceActivity.this, 262);
                    }
                });
        dialog.show();
    }

    private void uploadSelectedImage() {
        // The image is first downloaded to a local file. On success the local path replaces
        // imagePath and is recorded as the query; on error the original path is kept and the
        // upload is still attempted.
        showLoading();
        FileDownloader.getInstance().download(
                HairProduceActivity.this,
                imagePath,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String path) {
                        imagePath = path;
                        UserSession.getInstance().setQuery(imagePath);
                        submitAiImg();
                    }

                    @Override
                    public void onError(String message) {
                        submitAiImg();
                    }
                }
        );
    }

    public void dismissLoadingOnUi() {
        try {
            // Callable from any thread; the dismissal itself always runs on the UI thread.
            runOnUiThread(() -> dismissLoading());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAiAbilityResult(int code, String message, String query, String mediaId) {
        // Code 1 opens the waiting screen with the style's ids, type and name plus the media id
        // and query; any other code shows the message as a toast. styleInfo is read unguarded
        // here.
        if (code == 1) {

            Intent intent = new Intent(HairProduceActivity.this, AiWaitingActivity.class);
            intent.putExtra("data_id", styleInfo.getAbilityId());
            intent.putExtra("data_style_id", styleInfo.getId());
            intent.putExtra("data_type", styleInfo.getType());
            intent.putExtra("data_title", styleInfo.getStyleName());
            intent.putExtra("data_media_id", mediaId);
            intent.putExtra("data_request", query);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so base setup has already happened when the integrity check
        // runs.
        super.onCreate(savedInstanceState);
        // Quit the app when the integrity check fails
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
