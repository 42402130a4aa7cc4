/*
 * Shows a looping preview video for one style and runs the flow that turns a face photo into a
 * generated dynamic portrait. Presenter callbacks such as onUploadComplete, or showDeleteResult
 * with status 1, open showAiNotice, which leads to OrderNavigator; its result decides between
 * login, direct submission, a reward-ad unlock or a VIP-only notice. Submission first asks the
 * presenter for saved faces: a chosen face is submitted at once, while a new photo from the picker
 * or camera is passed through FileDownloader, uploaded with credentials from the presenter, and
 * then submitted. After an accepted submit, CountdownTimer ticks poll the result until the
 * presenter reports a final code. The fields photoPath, payDialog and loadingDialog carry state
 * between these asynchronous steps.
 */
package com.android.photo.xjxx.app.photography.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.photography.di.PhotographyDynamicModule;
import app.photography.di.PhotographyDynamicView;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.CountdownTimer;
import app.support.FileDownloader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.common.UserSession;
import reward.RewardAdHelper;
import user.di.UserLoginHelper;
import torbetia.VipFunctionConfig;
import com.jess.arms.di.component.AppComponent;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.AiUseNoticeDialog;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.android.photo.xjxx.widget.FaceSelectDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import org.simple.eventbus.Subscriber;

import java.util.List;

import np.SecurityChecker;

import util.ClickThrottle;

import analytics.ActionLogger;



import event.EventMessage;
import event.OrderEvent;
import event.ShowMyTabEvent;
import event.CancelWaitEvent;
import com.jess.arms.integration.EventBusManager;

/**
 * <pre>
 *     desc   : 动态写真
 * </pre>
 */
public class PhotographyDynamicActivity extends BaseActivity<PhotographyDynamicPresenter> implements PhotographyDynamicView {

    public static final String TAG = "PhotographyDynamicActivity";
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    /**
     * Created only in initPlayer and set to null in releasePlayer, so pausePlayer and resumePlayer
     * check it before use.
     */
    protected TXVodPlayer player;
    /**
     * Read from the intent extra "data" in getIntentData; it stays null when the extra is absent
     * or of another type, and initData then skips all setup.
     */
    private AiAbilityStyleInfo styleInfo;
    /**
     * Built on first use and then reused, so the style ids and listener given to it are the ones
     * present at that first call.
     */
    private PhotoSourceDialog uploadSampleDialog;
    /**
     * Local path of the picked or captured photo; a successful FileDownloader call replaces it
     * with the returned path, and showUploadInfo reads it to upload.
     */
    private String photoPath;

    /**
     * Shared by every loading step; when it already exists, showLoading shows it again without
     * changing its text, and dismissLoading clears it so the next call builds one with the new
     * tip.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Built when an order does not end in a purchase; showRewardAd does nothing while it is null.
     */
    private RewardAdHelper payDialog;

    /**
     * Runs after UserLoginHelper and checks the stored user again, so submission happens only if a
     * user was saved.
     */
    private void afterLogin() {
        submitIfLoggedIn();
    }

    /**
     * Maps the RewardAdHelper callback value: ShowAdTip opens the ad prompt, HandleClick goes
     * straight to the saved-face query, and any other value is ignored.
     */
    private void handleCallBack(Integer integer) {
        if (integer == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (integer == EnumSetCallBackType.HandleClick.getValue()) {
            submitGenerate();
        }
    }

    /**
     * Called by OrderNavigator. For 直接设置 it submits directly when a stored user exists and
     * otherwise logs in first; for 订购成功 it submits; any other value leads to the unlock path
     * below.
     */
    private void onOrderResult(Integer integer) {
        if (integer == EnumOrderResult.直接设置.getValue()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::afterLogin).show();
            } else {
                submitGenerate();
            }

        } else if (integer == EnumOrderResult.订购成功.getValue()) {
            submitGenerate();
        } else {
            // When the config enables this order source as VIP-only, the user only sees the
            // notice; otherwise a logged-in user gets a reward-ad unlock and a logged-out user
            // gets nothing.
            boolean isOpenOnlyVip = VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.动态写真.getValue());
            if (isOpenOnlyVip) {
                showOnlyVipNotice();
            } else {
                if (isUserLoggedIn()) {
                    // The helper's callback values come back through handleCallBack.
                    payDialog = new RewardAdHelper(this, integer1 -> handleCallBack(integer1));
                    payDialog.preUnlock();
                }
            }
        }
    }

    /**
     * Runs on each timer tick and sends one result query per tick; answers arrive in
     * showAiAbilityResult, and the tick value is not used.
     */
    private void pollImageStatus(String meidaId, long tick) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(meidaId);
        }
    }

    private void submitIfLoggedIn() {
        boolean isLogin = isUserLoggedIn();
        if (isLogin) {
            submitGenerate();
        }
    }

    private void showSelectDialog() {
        // A second call within 1000 ms of the previous one returns without opening anything.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }

        new OrderNavigator(this, EnumOrderFrom.动态写真.getValue(), integer -> onOrderResult(integer)).start();
    }

    /**
     * The presenter answers in showUserFaces.
     */
    private void submitGenerate() {
        if (mPresenter != null) {
            mPresenter.queryUserFace();
        }
    }

    private void showUploadSampleDialog() {
        // The dialog needs the style ids, so without a style it is never built.
        if (isFinishing() || styleInfo == null) {
            return;
        }
        if (uploadSampleDialog == null) {
            uploadSampleDialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot),
                    R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses),
                    styleInfo.getAbilityId(), styleInfo.getId(), new PhotoSourceDialog.PhotoSourceListener() {
                @Override
                public void onSelectPicture() {
                    Intent intent = new Intent(PhotographyDynamicActivity.this, LocalPhotoNewSelectActivity.class);
                    // Limits the picker to one image; request code 0x102 is handled in
                    // onActivityResult.
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    startActivityForResult(intent, 0x102);
                }

                @Override
                public void onTakePhoto() {
                    // Request code 0x106 is handled in onActivityResult, which reads the photo
                    // path back from CameraPermissions.
                    CameraPermissions.getInstance().openCamera(PhotographyDynamicActivity.this, 0x106);
                }
            });
        }
        if (!uploadSampleDialog.isShowing()) {
            uploadSampleDialog.show();
        }
    }

    /**
     * Until the stored flag is true, a RewardAdDialog comes first and confirming it plays the ad;
     * once the flag is true the ad plays directly. Any throwable is printed and swallowed.
     */
    private void showRewardAd() {
        try {
            NativeLog.debug("devlog", TAG + " -> showAdTip");
            NativeLog.debug("devlog", TAG + " -> showAdTip");
            boolean isShowRewardDialog = PrefsStore.getInstance().getBoolean(KEY_HAS_SHOWN_REWARD_DIALOG);
            if (!isShowRewardDialog) {
                String title = EnumAIAbilityType.动态写真.getLabel();
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, title, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (payDialog != null) {
                            payDialog.showRewardAd();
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
                if (payDialog != null) {
                    payDialog.showRewardAd();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * For verified users who have not yet confirmed the AI notice, shows it first; confirming
     * stores the flag and continues to order selection, while cancelling stops the flow and leaves
     * the flag unset, so the notice returns next time.
     */
    private void showAiNotice() {
        boolean hasShow = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        boolean isVerified = PrefsStore.getInstance().getBoolean("verified");
        if (!hasShow && isVerified && !isFinishing()) {
            AiUseNoticeDialog dialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    showSelectDialog();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else {
            showSelectDialog();
        }
    }

    /**
     * Confirming goes back into order selection through showSelectDialog, which runs
     * OrderNavigator again.
     */
    private void showOnlyVipNotice() {
        if (!isFinishing()) {
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    showSelectDialog();
                }

                @Override
                public void cancel() {

                }
            }, styleInfo.getAbilityId(), styleInfo.getId());
            dialog.show();
        }
    }

    /**
     * The loading dialog appears even for a null id, but the timer starts only with an id. The
     * timer is cancelled by showAiAbilityResult on a final code and by releasePlayer.
     */
    private void startPolling(String imageId) {
        showLoading(getString(R.string.photo_checking));
        if (imageId != null) {
            CountdownTimer.start(2000L, 1000L, tick -> {
                pollImageStatus(imageId, tick);
            });
        }
    }

    /**
     * Also cancels the shared polling timer, so no tick reaches a destroyed screen. Nulling both
     * fields turns later pausePlayer and resumePlayer calls into no-ops.
     */
    private void releasePlayer() {
        try {
            CountdownTimer.cancel();
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether the download succeeds or fails, the flow continues to request upload credentials;
     * only on success is photoPath replaced.
     */
    private void uploadPhoto() {
        showLoading(getString(R.string.upload));
        FileDownloader.getInstance().download(this, photoPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String imgPath) {
                photoPath = imgPath;
                submitAiImg();
            }

            @Override
            public void onError(String msg) {
                submitAiImg();
            }
        });
    }

    /**
     * The presenter answers with credentials in showUploadInfo.
     */
    private void submitAiImg() {
        NativeLog.debug("devlog", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component and injects the presenter, with the module bound to this
        // view.
        DaggerPhotographyDynamicComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .dynamicModule(new PhotographyDynamicModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a style the titles stay empty and no player is created.
        if (styleInfo != null) {
            mTvTitle.setText(styleInfo.getStyleName());
            mTvSubTitle.setText(styleInfo.getStyleDesc());
            initPlayer();
        }

    }

    /**
     * Called from onPause so the preview stops while the screen is hidden; exceptions are printed
     * and swallowed.
     */
    public void pausePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }

            if (player != null) {
                player.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called from onResume; unlike pausePlayer, it does not catch exceptions.
     */
    public void resumePlayer() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    /**
     * A user counts as logged in when a User object is stored under "user".
     */
    private boolean isUserLoggedIn() {
        User user = PrefsStore.getInstance().getObject("user", User.class);
        return user != null;
    }

    /**
     * Sets the player to loop, start on its own and play with sound; it starts only when the style
     * has a non-empty m3u8 URL.
     */
    private void initPlayer() {
        player = new TXVodPlayer(this);
        //设置播放器默认的视频显示模式
        player.setRenderRotation(0);
        player.setRenderMode(0);
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setMute(false);
        player.setPlayerView(mTXCloudVideoView);
        if (StringHelper.isNotEmpty(styleInfo.getM3u8Url())) {
            player.startPlay(styleInfo.getM3u8Url());
        }
    }

    /**
     * Does nothing once the activity is finishing; any throwable from building or showing the
     * dialog is swallowed.
     */
    public void showLoading(String tip) {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, tip);
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // A missing extra makes toString throw a NullPointerException, and a wrong type throws
            // a ClassCastException; both are caught here and leave styleInfo null.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("devlog", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Code 1 starts polling on taskId; any other code shows errorMsg as a toast and leaves the
     * loading state as it is.
     */
    @Override
    public void showSubmitResult(int errorCode, String errorMsg, String taskId) {
        if (errorCode == 1) {
            startPolling(taskId);
        } else {
            GuideLogger.getInstance().showToast(errorMsg);
        }
    }

    /**
     * Shows a request-error toast and closes the loading dialog.
     */
    @Override
    public void onUploadStart() {
        NativeLog.debug("devlog", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingSafely();
    }

    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        // the upload info carries access credentials, so it is not logged
        NativeLog.debug("devlog", TAG + " -> getImageAuthSuccess");
        // With an empty photoPath nothing is uploaded and the loading dialog stays open.
        if (StringHelper.isNotEmpty(photoPath)) {
            // Configures the uploader with this response's endpoint, credentials, bucket and
            // object name before each upload.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(),
                    uploadInfo.getAccessKeyId(),
                    uploadInfo.getAccessKeySecret(),
                    uploadInfo.getSecurityToken(),
                    uploadInfo.getBucketName(),
                    uploadInfo.getObjectName());
            OssUploader.getInstance().upload(photoPath, new UploadListener() {

                private void updateProgress(int percent){
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.uploading) + percent + "%");
                    }
                }

                @Override
                public void onProgress(int percent) {
                    // Only values from 1 to 100 update the text; for example, 42 shows the
                    // uploading string followed by "42%". Updates are posted with runOnUiThread
                    // because the callback may arrive off the main thread.
                    if (percent > 0 && percent <= 100){
                        try {
                            runOnUiThread(() -> {
                                updateProgress(percent);
                            });
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("devlog", TAG + " -> onSuccess : ");
                        dismissLoadingSafely();

                        if (mPresenter != null && styleInfo != null) {
                            // Submits the uploaded media id, not the local path, together with the
                            // style ids; the result arrives in showSubmitResult.
                            mPresenter.submitImg(uploadInfo.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure() {
                    // Shows a toast and closes the loading dialog; the flow ends there.
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingSafely();
                }
            });
        }
    }

    @Override
    public void showAiAbilityResult(int errorCode, String errorMsg, String taskId, String mediaId, String progress) {
        if (errorCode == 3) {
            dismissLoadingSafely();
            CountdownTimer.cancel();
            if (styleInfo!=null){
                GuideLogger.getInstance().showMakingTip(this, getString(R.string.make_30_sec),
                        styleInfo.getAbilityId(), styleInfo.getId());
            } else {
                // Without a style, the tip is shown with zero ids.
                GuideLogger.getInstance().showMakingTip(this, getString(R.string.make_30_sec), 0, 0);
            }


        } else if (errorCode != 5) {
            dismissLoadingSafely();
            GuideLogger.getInstance().showToast(errorMsg);
            CountdownTimer.cancel();
        }
    }

    @Override
    public void showUserFaces(List<UserFace> faceList) {
        // A null or empty list skips face selection and goes straight to the upload dialog.
        if (faceList != null && faceList.size() > 0) {
            FaceSelectDialog dialog = new FaceSelectDialog(this, faceList, new FaceSelectDialog.FaceSelectListener() {
                @Override
                public void onUpload() {
                    showUploadSampleDialog();
                }

                @Override
                public void onSubmit(UserFace userModel) {
                    if (mPresenter != null && styleInfo != null) {
                        ActionLogger.getInstance()
                                .saveUserActionLog(new UserActionLogSaveReq(KEY_EVENT_ID_CLICK)
                                        .buildProperties("click_location", "use_face_generate")
                                        .buildProperties("ability_id", styleInfo.getAbilityId())
                                        .buildProperties("ability_style_id", styleInfo.getId()));
                        // A saved face already has a media id, so no upload is needed.
                        mPresenter.submitImg(userModel.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                    }
                }

                @Override
                public void onFaceRemoved(UserFace userModel) {
                    if (mPresenter != null) {
                        // The presenter reports the outcome through showDeleteResult.
                        mPresenter.deleteUserFace(userModel.getId());
                    }
                }
            });
            dialog.show();
        } else {
            showUploadSampleDialog();
        }
    }

    @Override
    public void onUploadComplete() {
        showAiNotice();
    }

    @Override
    public void showDeleteResult(int status, String message, String faceName) {
        if (status == 1) {
            showAiNotice();
        } else if (status == 3) {
            if (!isFinishing()) {
                CommonImageDialog imageDialog = new CommonImageDialog(this,
                        getString(R.string.common_dialog_notice),
                        message, getString(R.string.i_know),
                        getString(R.string.go_look_up),
                        new CommonImageDialog.ActionListener<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                EventBusManager.getInstance().post(new CancelWaitEvent());
                                EventBusManager.getInstance().post(new ShowMyTabEvent(3));
                                finish();
                            }
                        });
                imageDialog.show();
            }
        } else if (status == 4) {
            if (!isFinishing()) {
                CommonImageDialog imageDialog = new CommonImageDialog(this,
                        getString(R.string.common_dialog_notice),
                        message, "", getString(R.string.get_it),
                        null);
                imageDialog.show();
            }
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photography_dynamic;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x102 && resultCode == RESULT_OK && data != null) {
            List<String> photoList = data.getStringArrayListExtra("widget_select_photo_list");
            // Only the first path from the picker's list is used.
            if (photoList != null && photoList.size() > 0) {
                NativeLog.debug("devlog", TAG + " -> select photo : " + photoList.get(0));
                photoPath = photoList.get(0);
                uploadPhoto();
            }
        } else if (requestCode == 0x106 && resultCode == RESULT_OK) {
            photoPath = CameraPermissions.getInstance().getPhotoPath(this);
            uploadPhoto();
        } else if (requestCode == 0x105) {
            String title = UserSession.getInstance().getTitle();
            WebPayManager manager = new WebPayManager(title, EnumOrderFrom.动态写真.getValue(), this, PhotographyDynamicActivity::postPayResultEvent);
            manager.startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_produce})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_produce:
                // Without a style the click is ignored, so nothing is logged or queried.
                if (styleInfo == null) {
                    break;
                }
                ActionLogger.getInstance()
                        .saveUserActionLog(new UserActionLogSaveReq(KEY_EVENT_ID_CLICK)
                                .buildProperties("click_location", "launch_ability")
                                .buildProperties("ability_id", styleInfo.getAbilityId())
                                .buildProperties("ability_style_id", styleInfo.getId()));
                if (mPresenter != null) {
                    // The first argument is passed as null.
                    mPresenter.queryAiAbilityAvailable(null, styleInfo.getId(), styleInfo.getAbilityId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and also stops polling.
        releasePlayer();
    }

    @Override
    public void onError(Throwable throwable) {
        PhotographyDynamicView.super.onError(throwable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the checker returns false, the process exits before anything else in this method
        // runs.
        if (!SecurityChecker._̍(this)){
            System.exit(0);
            finish();
            return;
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                if (event.getOrderFrom() == EnumOrderFrom.动态写真.getValue()
                        && UserSession.getInstance().getCurrentActivity() != null
                        && UserSession.getInstance().getCurrentActivity() instanceof PhotographyDynamicActivity) {
                    if (event.isSuccess()) {
                        AppExecutors.runDelayed(() -> {
                            submitGenerate();
                        }, 50L);
                    } else {
                        boolean isOpenOnlyVip = VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.动态写真.getValue());
                        if (isOpenOnlyVip) {
                            showOnlyVipNotice();
                        } else {
                            if (isUserLoggedIn()) {
                                payDialog = new RewardAdHelper(this, integer -> handleCallBackFromEvent(integer));
                                payDialog.preUnlock();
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
     * Preference key read in showRewardAd to decide whether the ad prompt comes first.
     */
    private static final String KEY_HAS_SHOWN_REWARD_DIALOG = "sp_has_shown_reward_dialog";

    /**
     * Event id used for both click logs on this screen.
     */
    private static final String KEY_EVENT_ID_CLICK = "page_click";

    /**
     * 取消 and 强制签约 post nothing; any other status posts a successful OrderEvent for this source,
     * which onEventMainThread(OrderEvent) then turns into a submission.
     */
    private static void postPayResultEvent(Integer webPayStatus) {
        if (webPayStatus == EnumWebPayStatus.取消.getCode()
                || webPayStatus == EnumWebPayStatus.强制签约.getCode()) {

        } else {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.动态写真.getValue()));
        }
    }

    /**
     * Same mapping as handleCallBack, used for unlocks started from an OrderEvent.
     */
    private void handleCallBackFromEvent(Integer integer) {
        if (integer == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (integer == EnumSetCallBackType.HandleClick.getValue()) {
            submitGenerate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumePlayer();
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    /**
     * Upload callbacks may run off the main thread, so the dismissal is posted to it.
     */
    public void dismissLoadingSafely() {
        try {
            runOnUiThread(this::dismissLoading);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the field after dismissing, so the next showLoading builds a dialog with its own tip.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
