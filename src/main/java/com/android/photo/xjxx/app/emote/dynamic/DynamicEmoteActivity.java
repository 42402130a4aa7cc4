/*
 * Runs the dynamic emote screen. It plays the chosen style's preview video, and on a produce tap
 * it runs a chain of notice, order, login, VIP and reward-ad gates before letting the user pick or
 * shoot one photo. The photo passes through FileDownloader, then the presenter fetches upload
 * credentials, OssUploader sends the file and the presenter submits it. A countdown timer then
 * keeps querying the result until onTaskStatus stops it. styleInfo, read from the intent, feeds
 * most steps, and many of them skip their work when it is null. Order and payment outcomes also
 * arrive as EventBus OrderEvents, which reopen the same gates.
 */
package com.android.photo.xjxx.app.emote.dynamic;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.OnClick;

import util.ClickThrottle;

import analytics.ActionLogger;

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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.common.UserSession;
import app.orderflow.OrderNavigator;
import app.pay.webpay.WebPayManager;
import app.support.CameraPermissions;
import app.support.CountdownTimer;
import app.support.FileDownloader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;
import app.support.AppExecutors;


import reward.RewardAdHelper;

import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import user.di.UserLoginHelper;

import contract.DynamicEmoteModule;
import contract.DynamicEmoteViewContract;

import torbetia.VipFunctionConfig;

import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;

/**
 * <p>描述：动态表情包制作页面</p>
 */
public class DynamicEmoteActivity extends BaseActivity<DynamicEmotePresenter> implements DynamicEmoteViewContract {

    public static final String TAG = DynamicEmoteActivity.class.getSimpleName();
    //加载弹窗
    protected LoadingDialog loadingDialog;
    //播放器
    protected TXVodPlayer player;
    /**
     * Both views are filled by DynamicEmoteActivity_ViewBinding; releasePlayer nulls the video
     * view.
     */
    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    //AI风格信息
    private AiAbilityStyleInfo styleInfo;
    //待解锁广告弹窗
    private RewardAdHelper pendingDialog;
    /**
     * Local path of the chosen photo. uploadImage replaces it with the URL that FileDownloader
     * reports on success, and onImageAuthSuccess uploads nothing while it is empty.
     */
    private String imagePath;

    /**
     * 处理订单结果
     * @param value 订单结果值
     */
    private void handleOrderResult(Integer value) {
        // Checks run in order. 直接设置 still needs a stored user and otherwise opens login, whose
        // callback reopens the upload tip. 订购成功 goes straight to the upload tip. Any other value
        // shows the VIP notice when the AI表情包 function is enabled. Failing that, a logged-in user
        // gets a RewardAdHelper, and a logged-out user gets nothing.
        if (value == EnumOrderResult.直接设置.getValue()) {
            if (PrefsStore.getInstance().getObject("user", User.class) == null) {
                new UserLoginHelper(this, () -> onLoginRetry()).show();
            } else {
                showUploadTip();
            }
        } else if (value == EnumOrderResult.订购成功.getValue()) {
            showUploadTip();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI表情包.getValue())) {
            showVipNotice();
        } else if (isLoggedIn()) {
            // The helper is kept in pendingDialog so showRewardAd can play its ad later; its
            // callback values go through handleSetCallback.
            pendingDialog = new RewardAdHelper(this, integer -> handleSetCallback(integer));
            pendingDialog.preUnlock();
        }
    }

    /**
     * 检查、处理回调
     */
    private void onCheckTick(String mediaId, long millisUntilFinished) {
        // Each timer tick queries the result again for the same media id; onTaskStatus is where
        // the timer gets cancelled.
        if (mPresenter != null) {
            mPresenter.queryImgResult(mediaId);
        }
    }

    /**
     * 登录处理
     */
    private void onLoginReady() {
        if (isLoggedIn()) {
            showUploadTip();
        }
    }

    /**
     * 订购流程
     */
    private void orderAiProduce() {
        // The call is dropped when ClickThrottle.canClick(1000) refuses, so rapid taps or repeated
        // dialog confirms start only one order flow.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(this, EnumOrderFrom.AI表情包.getValue(), integer -> handleOrderResult(integer)).start();
    }

    /**
     * 显示上传提示
     */
    private void showUploadTip() {
        // styleInfo is required because the dialog carries its ability and style ids; nothing is
        // shown once the activity is finishing.
        if (isFinishing() || styleInfo == null) {
            return;
        }
        PhotoSourceDialog photoSourceDialog = new PhotoSourceDialog(this,
                getString(R.string.upload_headshot),
                R.drawable.icon_photo_error_sample_glasses,
                getString(R.string.photo_select_error_sample_glasses),
                styleInfo.getAbilityId(),
                styleInfo.getId(),
                new PhotoSourceDialog.PhotoSourceListener() {
                    @Override
                    public void onSelectPicture() {
                        Intent intent = new Intent(DynamicEmoteActivity.this, LocalPhotoNewSelectActivity.class);
                        // Asks the picker for a single photo; onActivityResult reads it back under
                        // request code 258 from the "widget_select_photo_list" extra.
                        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                        startActivityForResult(intent, 258);
                    }

                    @Override
                    public void onTakePhoto() {
                        // 262 is the request code that onActivityResult matches to take the
                        // captured photo path from CameraPermissions.
                        CameraPermissions.getInstance().openCamera(DynamicEmoteActivity.this, 262);
                    }
                });
        photoSourceDialog.show();
    }

    /**
     * 显示广告弹窗
     */
    private void showRewardAd() {
        try {
            NativeLog.debug("alex", TAG + " -> showAdTip");
            NativeLog.debug("alex", TAG + " -> showAdTip");
            // The tip dialog appears only while this preference is false; otherwise the ad plays
            // directly. Either way nothing plays unless pendingDialog was set earlier by a
            // RewardAdHelper.
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShown) {
                final String orderName = EnumAIAbilityType.AI表情包.getLabel();
                RewardAdDialog tipDialog = new RewardAdDialog(this, orderName, new ActionCallback() {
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
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            } else {
                if (pendingDialog != null) {
                    pendingDialog.showRewardAd();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 确认
     */
    private void checkNoticeAndProduce() {
        // The AI use notice shows only when it has not been confirmed yet and the "verified" flag
        // is set. Confirming stores the flag so later taps go straight to ordering, while cancel
        // leaves it unset and orders nothing.
        boolean hasConfirmed = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        if (!hasConfirmed && PrefsStore.getInstance().getBoolean("verified")) {
            AiUseNoticeDialog dialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    orderAiProduce();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show();
        } else {
            orderAiProduce();
        }
    }

    /**
     * 显示VIP提示
     */
    private void showVipNotice() {
        // Confirming restarts the order flow through orderAiProduce; the dialog also receives the
        // style's ability and style ids.
        OnlyVipNoticeDialog tipDialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void onConfirm() {
                orderAiProduce();
            }

            @Override
            public void cancel() {

            }
        }, styleInfo.getAbilityId(), styleInfo.getId());
        tipDialog.show();
    }

    /**
     * 图片检测
     */
    private void startImageCheck(String mediaId) {
        // The loading dialog opens even for a null mediaId, but polling starts only when there is
        // an id to query.
        showLoading(getString(R.string.photo_checking));
        if (mediaId != null) {
            CountdownTimer.start(2000L, 1000L, millisUntilFinished -> onCheckTick(mediaId, millisUntilFinished));
        }
    }

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // Releases the view, then the player, then the shared CountdownTimer, so polling stops
        // with the screen. Nulled fields make a second call skip the view and player. Errors,
        // including OutOfMemoryError, are only logged.
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
            CountdownTimer.cancel();
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传图片到OSS
     */
    private void uploadImage() {
        showLoading(getString(R.string.upload));
        // Both outcomes continue to submitAiImg. On error imagePath keeps the local path; on
        // success it becomes the returned url.
        FileDownloader.getInstance().download(this, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                imagePath = url;
                submitAiImg();
            }

            @Override
            public void onError(String msg) {
                submitAiImg();
            }
        });
    }

    /**
     * 提交AI图片
     */
    private void submitAiImg() {
        NativeLog.debug("alex", " -> submitAiImg");
        if (mPresenter != null) {
            // Only requests upload credentials; the upload itself starts when they arrive in
            // onImageAuthSuccess.
            mPresenter.getUploadImageAuth();
        }
    }

    /**
     * 收藏风格
     */
    private void favoriteStyle() {
        // The toast appears before any request, even when the presenter or styleInfo is null and
        // nothing is sent.
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        if (mPresenter != null && styleInfo != null) {
            mPresenter.collectEmote(styleInfo.getAbilityId(), styleInfo.getId());
        }
    }

    /**
     * 是否登录
     * @return 是否登录
     */
    private boolean isLoggedIn() {
        // Login is judged only by whether a User object is stored under "user" in PrefsStore.
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // Needs a non-null styleInfo; initData calls this only after checking it.
        player = new TXVodPlayer(this);
        player.setRenderRotation(0);  // 设置画面渲染的方向
        player.setRenderMode(1);    // 设置画面渲染模式
        player.setLoop(true);                       // 设置是否循环播放
        player.setAutoPlay(true);                   // 自动播放
        player.setMute(false);                      // 开启声音
        player.setPlayerView(mTXCloudVideoView);            // 视频渲染View
        // Looping and autoplay mean the preview starts as soon as it gets a url. An empty m3u8 url
        // leaves the player attached to the view but idle.
        if (StringHelper.isNotEmpty(styleInfo.getM3u8Url())) {
            player.startPlay(styleInfo.getM3u8Url());   // 开始播放
        }
    }

    /**
     * 关闭加载弹窗
     */
    private void dismissLoadingDialog() {
        // Nulling the field makes the next showLoading build a new dialog with its own text
        // instead of reusing this one.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 处理支付结果
     * @param result 支付结果
     */
    private static void handlePayResult(Integer result) {
        // Any status other than 取消 or 强制签约 posts a successful AI表情包 OrderEvent, which the
        // OrderEvent subscriber turns into the upload tip.
        if (result != EnumWebPayStatus.取消.getCode() && result != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.AI表情包.getValue()));
        }
    }

    /**
     * 登录处理
     */
    private void favoriteIfLogged() {
        // Runs after the login helper finishes: a stored user gets the favorite, and a user still
        // logged out gets the failure toast.
        if (isLoggedIn()) {
            favoriteStyle();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    private void handleCallback(Integer value) {
        // Callback for the RewardAdHelper created in the OrderEvent subscriber. ShowAdTip leads to
        // the reward ad, HandleClick to the upload tip, and other values are ignored.
        if (value == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (value == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadTip();
        }
    }

    private void onLoginRetry() {
        // Login callback from handleOrderResult; the upload tip opens only if login actually
        // stored a user.
        onLoginReady();
    }

    private void handleSetCallback(Integer value) {
        // Same mapping as handleCallback, used by the helper created in handleOrderResult.
        if (value == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (value == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadTip();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Wires a DynamicEmoteModule with this activity as the view and injects the activity
        // through the generated component.
        DaggerDynamicEmoteComponent
                .builder()
                .setAppComponent(appComponent)
                .setDynamicEmoteModule(new DynamicEmoteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a style the title keeps its layout text and no player is created, so the pause
        // and resume hooks find null and skip it.
        if (styleInfo != null) {
            mTvTitle.setText(styleInfo.getStyleName());
            initPlayer();
        }
    }

    public void onPauseVideo() {
        // Both the view and the player may already be null after releasePlayer, hence the checks.
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onResumeVideo() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            player.resume();
        }
    }

    public void showLoading(String text) {
        try {
            // An existing dialog is shown again with its old text; text applies only when a new
            // dialog is created.
            if (!isFinishing()) {
                if (this.loadingDialog == null) {
                    this.loadingDialog = new LoadingDialog(this, text);
                }
                this.loadingDialog.show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // A missing extra leaves styleInfo null; toString then throws and is caught, so
            // initData skips the title and the player.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("alex", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTokenResult(int flag, String errMsg, String token) {
        // A flag of 1 treats the token as the media id to poll; anything else only toasts errMsg.
        if (flag == 1) {
            startImageCheck(token);
        } else {
            GuideLogger.getInstance().showToast(errMsg);
        }
    }

    @Override
    public void onAuthFailed() {
        NativeLog.debug("alex", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        // Closes the loading dialog that uploadImage opened, since no upload will follow.
        dismissLoading();
    }

    @Override
    public void onImageAuthSuccess(UploadInfo uploadInfo) {
        NativeLog.debug("alex", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        // OssUploader is set up with the endpoint, temporary credentials, bucket and object name
        // from uploadInfo before each upload; with no image path nothing is uploaded.
        if (StringHelper.isNotEmpty(imagePath)) {
            OssUploader.getInstance()
                    .init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("alex", TAG + " -> onSuccess : ");
                        dismissLoading();
                        if (mPresenter != null && styleInfo != null) {
                            // The media id from the credentials call identifies the uploaded file
                            // when it is submitted for this style and ability.
                            mPresenter.submitImg(uploadInfo.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoading();
                }

                @Override
                public void onProgress(int currentProgress) {
                    // Only values from 1 to 100 are shown. runOnUiThread makes the dialog text
                    // change on the main thread, whichever thread reports progress.
                    if (currentProgress > 0 && currentProgress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(currentProgress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @SuppressLint("SetTextI18n")
                private void updateProgress(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public void onPublishStarted(int magic) {
        //发布通知
        EventBusManager.getInstance().post(new RefreshEvent());
    }

    @Override
    public void onTaskStatus(int response, String details, String operation, String context, String tag) {
        // Status 3 ends the wait: polling stops and the making tip shows with the style's ids, or
        // 0 and 0 without a style. Status 5 changes nothing, so the timer keeps querying. Any
        // other status stops polling and toasts details.
        if (response == 3) {
            dismissLoading();
            CountdownTimer.cancel();
            if (styleInfo != null) {
                GuideLogger.getInstance().showMakingTip(DynamicEmoteActivity.this, getString(R.string.begin_wait_two_min), styleInfo.getAbilityId(), styleInfo.getId());
            } else {
                GuideLogger.getInstance().showMakingTip(DynamicEmoteActivity.this, getString(R.string.begin_wait_two_min), 0, 0);
            }
        } else if (response != 5) {
            dismissLoading();
            GuideLogger.getInstance().showToast(details);
            CountdownTimer.cancel();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dynamic_emote;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取照片
        if (requestCode == 258 && resultCode == Activity.RESULT_OK && data != null) {
            // Only the first selected path is used, even if the list holds more.
            List<String> picPathList = data.getStringArrayListExtra("widget_select_photo_list");
            if (picPathList != null && picPathList.size() > 0) {
                NativeLog.debug("alex", TAG + " -> select photo : " + picPathList.get(0));
                imagePath = picPathList.get(0);
                uploadImage();
            }
        }
        //拍摄
        else if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            // The photo path is read from CameraPermissions, not from data.
            imagePath = CameraPermissions.getInstance().getPhotoPath(this);
            uploadImage();
        } else {//支付页面
            // Request 261 is handled whatever the resultCode is. The pay manager runs for the
            // current account title, and its integer result goes to handlePayResult.
            if (requestCode == 261) {
                String account = UserSession.getInstance().getTitle();
                WebPayManager webPayManager = new WebPayManager(account, EnumOrderFrom.AI表情包.getValue(), this, integer -> handlePayResult(integer));
                webPayManager.startLoadingThenQuery();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick({R.id.iv_back, R.id.tv_produce, R.id.tv_collect})
    public void onClick(View view) {
        // Produce and collect taps log an action with the style's ids when styleInfo is present,
        // then go on even without it. showUploadTip and favoriteStyle later skip their work for a
        // null style.
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_produce) {
            //统计
            if (styleInfo != null) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId()));
            }
            checkNoticeAndProduce();
        } else if (id == R.id.tv_collect) {
            if (styleInfo != null) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "ability_favorite")
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId()));
            }
            if (isLoggedIn()) {
                favoriteStyle();
            } else {
                // Logged-out users go through login first; favoriteIfLogged checks for a stored
                // user again afterwards.
                new UserLoginHelper(this, () -> favoriteIfLogged()).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Base teardown runs first; then the view, the player and the polling timer are released.
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onError(Throwable t) {
        DynamicEmoteViewContract.super.onError(t);
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        // Acts only on AI表情包 orders, and only while UserSession's current activity is some
        // DynamicEmoteActivity; the instanceof test does not require it to be this instance.
        // Success opens the upload tip, delayed by 50 through AppExecutors.runDelayed. Failure
        // repeats the VIP or reward-ad fallback from handleOrderResult. Errors are only logged.
        if (event != null) {
            try {
                if (event.getOrderFrom() == EnumOrderFrom.AI表情包.getValue()) {
                    if (UserSession.getInstance().getCurrentActivity() != null) {
                        if (UserSession.getInstance().getCurrentActivity() instanceof DynamicEmoteActivity) {
                            if (event.isSuccess()) {
                                AppExecutors.runDelayed(() -> showUploadTip(), 50L);
                            } else {
                                if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI表情包.getValue())) {
                                    showVipNotice();
                                } else {
                                    if (isLoggedIn()) {
                                        pendingDialog = new RewardAdHelper(this, integer -> handleCallback(integer));
                                        pendingDialog.preUnlock();
                                    }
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

    @Override
    public void onPause() {
        super.onPause();
        onPauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeVideo();
    }

    public void dismissLoading() {
        try {
            // Goes through runOnUiThread so callers on any thread, such as the upload listener,
            // can use it.
            runOnUiThread(() -> dismissLoadingDialog());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            // Any non-null EventMessage closes the screen unless NativeActivityHelper.shouldStay
            // says to keep it; the message content is not read.
            boolean shouldExit = !NativeActivityHelper.shouldStay(this);
            if (shouldExit) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If SecurityChecker.verify fails, the whole process exits right after the base onCreate.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
