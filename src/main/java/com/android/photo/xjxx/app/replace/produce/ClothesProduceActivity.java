/*
 * Screen for one AI clothes-change style: it shows the style passed in the intent and leads the
 * user from the produce button to a finished AI request. The produce tap goes through a one-time
 * usage notice, then an order check whose result opens the photo picker, a VIP-only dialog or a
 * reward-ad unlock. When an image path comes back in onActivityResult, it is resolved through
 * FileDownloader and the presenter is asked for upload credentials. showUploadInfo then uploads
 * the file through OssUploader, showing progress in the loading dialog, and submits the media id,
 * and showAiResult either opens the waiting screen or shows a message. Event-bus order events
 * re-enter the same flow, and the style info, image path, loading dialog and reward helper are
 * shared across these callbacks.
 */
package com.android.photo.xjxx.app.replace.produce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import util.ClickThrottle;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import clothesproduce.di.ClothesProduceModule;
import clothesproduce.di.ClothesProduceView;

import com.jess.arms.di.component.AppComponent;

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


import app.common.UserSession;

import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;


import java.util.List;

import np.SecurityChecker;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import analytics.ActionLogger;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;
import com.jess.arms.integration.EventBusManager;

/**
 * ************************
 *
 * @包 名：com.android.photo.xjxx.app.replace.produce
 * @描 述：魔法换装制作页面
 * ************************
 */
public class ClothesProduceActivity extends BaseActivity<ClothesProducePresenter> implements ClothesProduceView {

    public final static String TAG = ClothesProduceActivity.class.getSimpleName();
    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    /* 加载对话框 */
    protected LoadingDialog loadingDialog;
    /* 选择的风格信息 */
    private AiAbilityStyleInfo mAiAbilityStyleInfo;
    /**
     * Kept as a field so the reward dialog's confirm button can later call showRewardAd on the
     * helper that preUnlock was started on.
     */
    private reward.RewardAdHelper callbackDialog;
    /**
     * Path of the picked or captured image, replaced by the downloaded local path when the
     * download succeeds; showUploadInfo uploads whatever it holds.
     */
    private String imgPath;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The generated component builds the presenter with this activity as its view and injects
        // it.
        DaggerClothesProduceComponent
                .builder()
                .appComponent(appComponent)
                .clothesProduceModule(new ClothesProduceModule(this))
                .build()
                .injectActivity(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_clothes_produce;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Views are filled only when the intent carried a style; otherwise they keep their layout
        // defaults.
        if (mAiAbilityStyleInfo != null) {
            GlideLoader.load(mIvImagePreview, mAiAbilityStyleInfo.getOriginalUrl());
            mTvTitle.setText(mAiAbilityStyleInfo.getStyleName());
            mTvSubTitle.setText(mAiAbilityStyleInfo.getStyleDesc());
        }
    }

    /**
     * The dialog is created lazily and reused, but hideLoadingDialog nulls it, so the next call
     * builds a new one and its message resets to the upload text that progress updates overwrite.
     */
    public void showLoadingDialog() {
        try {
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
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // If the extra is missing, the field becomes null and toString throws; if the cast
            // fails, the field is not assigned at all. In both cases the exception is caught and
            // the field stays null.
            mAiAbilityStyleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("sam", TAG + " -> mAiAbilityStyleInfo : " + mAiAbilityStyleInfo.toString());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * @描 述： 展示AI换装的结果
     */
    @Override
    public void showAiResult(int status, String msg, String requestId) {
        // Only status 1 opens the waiting screen, carrying the style's ids, type, title and the
        // server requestId; any other value, such as 0, just shows msg as a toast.
        if (status == 1) {
            //直接跳转到AI等待界面
            Intent aiWaitingActivity = new Intent(this, AiWaitingActivity.class);
            aiWaitingActivity.putExtra("data_id", mAiAbilityStyleInfo.getAbilityId());
            aiWaitingActivity.putExtra("data_style_id", mAiAbilityStyleInfo.getId());
            aiWaitingActivity.putExtra("data_category_id", mAiAbilityStyleInfo.getCategoryId());
            aiWaitingActivity.putExtra("data_type", mAiAbilityStyleInfo.getType());
            aiWaitingActivity.putExtra("data_title", mAiAbilityStyleInfo.getStyleName());
            aiWaitingActivity.putExtra("data_request", requestId);
            startActivity(aiWaitingActivity);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    /**
     * @描 述：提示错误并消失加载状态
     */
    @Override
    public void dismissLoading() {
        NativeLog.debug("sam", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingDialog();

    }

    /**
     * @描 述：开始上传图片
     */
    @Override
    public void showUploadInfo(UploadInfo uploadInfo) {
        NativeLog.debug("sam", TAG + " -> getImageAuthSuccess");
        // The upload runs only when a path is set.
        if (StringHelper.isNotEmpty(imgPath)) {
            // The uploader is initialised with the credentials from each reply before uploading,
            // so every upload uses that reply's token and object name.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            //开始上传图片
            OssUploader.getInstance().upload(imgPath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("sam", TAG + " -> onSuccess : ");
                        // The dialog closes before submitting; the submit sends the media id from
                        // the same upload info, so it refers to the file just uploaded.
                        dismissLoadingDialog();
                        if (mPresenter != null && mAiAbilityStyleInfo != null) {
                            mPresenter.submitImg(uploadInfo.getMediaId(), mAiAbilityStyleInfo.getId(), mAiAbilityStyleInfo.getAbilityId());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingDialog();

                }

                @Override
                public void onProgress(int progress) {
                    // Values outside 1..100 are ignored, and the callback may arrive off the main
                    // thread, so the dialog update is posted to the UI thread; for example 37
                    // shows the uploading text followed by "37%".
                    if (progress > 0 && progress <= 100) {
                        try {
                            ClothesProduceActivity.this.runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress) {
                    // The dialog may already have been dismissed and nulled by the time the posted
                    // update runs.
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }

            });
        }
    }

    /**
     * @描 述：通知刷新
     */
    @Override
    public void showErrorCode(int errorCode) {
        // The error code is ignored; any code only posts a RefreshEvent.
        EventBusManager.getInstance().post(new RefreshEvent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 258 with RESULT_OK takes the first entry of "widget_select_photo_list"; an empty
        // or missing list does nothing.
        if (requestCode == 258
                && resultCode == RESULT_OK
                && data != null) {
            List<String> widget_select_photo_list = data.getStringArrayListExtra("widget_select_photo_list");
            if (widget_select_photo_list != null && widget_select_photo_list.size() > 0) {
                NativeLog.debug("sam", TAG + " -> select photo : " + widget_select_photo_list.get(0));
                imgPath = widget_select_photo_list.get(0);
                uploadSelectedImage();
            }
        } else if (requestCode == 262 && resultCode == RESULT_OK) {
            // Request 262 with RESULT_OK reads the path that CameraPermissions stores for the
            // captured photo.
            imgPath = CameraPermissions.getInstance().getPhotoPath(this);
            uploadSelectedImage();
        } else if (requestCode == 261) {
            // Request 261 reacts whatever the result code and starts a web-pay status query, whose
            // outcome goes to handlePayStatus.
            String token = UserSession.getInstance().getTitle();
            new app.pay.webpay.WebPayManager(token, EnumOrderFrom.魔法换装.getValue(), this, ClothesProduceActivity::handlePayStatus).startLoadingThenQuery();
        }
    }

    /**
     * @描 述： 触发返回的时候
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * @描 述：上传绑定的图片
     */
    private void uploadSelectedImage() {
        // The dialog opens before the download; on error imgPath keeps its original value and the
        // flow continues anyway, so the upload is still attempted with that path.
        showLoadingDialog();
        FileDownloader.getInstance().download(this, imgPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String downLoadFilePath) {
                imgPath = downLoadFilePath;
                submitAiImg();
            }

            @Override
            public void onError(String filePath) {
                submitAiImg();
            }
        });

    }

    /**
     * @描 述： 上传AI图片
     */
    private void submitAiImg() {
        NativeLog.debug("sam", " -> submitAiImg");
        if (mPresenter != null) {
            // This only asks for upload credentials; the upload itself starts in showUploadInfo,
            // which takes them.
            mPresenter.getUploadImageAuth();
        }
    }

    /**
     * @描 述：点击收藏
     */
    private void saveToCollection() {
        // The tip toast is shown before the collect request and regardless of its outcome.
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        if (mPresenter != null && mAiAbilityStyleInfo != null) {
            mPresenter.collect(mAiAbilityStyleInfo.getAbilityId(), mAiAbilityStyleInfo.getId());
        }
    }

    /**
     * @描 述：点击事件
     */
    @OnClick({R.id.iv_back, R.id.tv_produce, R.id.tv_collect})
    public void onClick(View view) {
        // The produce button logs a click only when a style is loaded but always continues to the
        // notice dialog; the collect button logs the same way, then collects directly when logged
        // in or after login through saveIfLoggedIn.
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (view.getId() == R.id.tv_produce) {
            // 点击立即制作（埋点）
            if (mAiAbilityStyleInfo != null) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", mAiAbilityStyleInfo.getAbilityId())
                        .buildProperties("ability_style_id", mAiAbilityStyleInfo.getId()));
            }
            showUseNoticeDialog();
        } else if (view.getId() == R.id.tv_collect) {
            // 点击收藏（埋点）
            if (mAiAbilityStyleInfo != null) {
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "ability_favorite")
                        .buildProperties("ability_id", mAiAbilityStyleInfo.getAbilityId())
                        .buildProperties("ability_style_id", mAiAbilityStyleInfo.getId()));
            }
            if (isUserLoggedIn()) {
                saveToCollection();
            } else {
                new UserLoginHelper(this, this::saveIfLoggedIn).show();
            }

        }

    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window is torn down by super.onDestroy.
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable) {
        ClothesProduceView.super.onError(throwable);
    }

    /**
     * Being logged in here means PrefsStore holds a stored "user" object.
     */
    private boolean isUserLoggedIn() {
        return ((User) PrefsStore.getInstance().getObject("user", User.class)) != null;
    }

    /**
     * @描 述：关闭加载弹窗
     */
    public void dismissLoadingDialog() {
        try {
            // Posting to the UI thread lets upload callbacks from other threads call this method.
            runOnUiThread(ClothesProduceActivity.this::hideLoadingDialog);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void hideLoadingDialog() {
        // Nulling the dialog forces showLoadingDialog to build a fresh one next time.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * @描 述：显示使用须知弹窗
     */
    private void showUseNoticeDialog() {
        //先显示是否确认要调用AI能力的弹窗
        boolean isHasShownDialog = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        // The notice appears only when it was never confirmed before, the "verified" flag is true
        // and the screen is not finishing; confirming stores the flag and continues, while
        // cancelling ends the flow.
        if (!isHasShownDialog && PrefsStore.getInstance().getBoolean("verified") && !isFinishing()) {
            //第一次点击时展示弹窗
            new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    showOrderDialog();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            showOrderDialog();
        }
    }


    /**
     * @描 述：订购对话框
     */
    private void showOrderDialog() {
        // Calls that ClickThrottle rejects for the 1000 window return without starting a second
        // order flow.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        // The order flow reports an integer result to handleOrderResult.
        new OrderNavigator(this, EnumOrderFrom.魔法换装.getValue(), this::handleOrderResult).start();
    }

    /**
     * @描 述：仅限VIP提示弹窗
     */
    private void showOnlyVipDialog() {
        if (!isFinishing()) {
            // Confirming sends the user back into the order flow.
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    //这里跳转到VIP升级页面
                    showOrderDialog();
                }

                @Override
                public void cancel() {
                }
            }, mAiAbilityStyleInfo.getAbilityId(), mAiAbilityStyleInfo.getId()).show();
        }
    }

    private void handleOrderResult(Integer result) {
        // 直接设置 needs a stored user, otherwise login first, then the picker; 订购成功 goes straight to
        // the picker. Any other result shows the VIP-only dialog when that function is enabled,
        // else a reward-ad unlock for logged-in users, and does nothing for users who are not
        // logged in.
        if (result == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::onLoginSuccess).show();
            } else {
                startPhotoSelect();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            startPhotoSelect();
        } else if (torbetia.VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法换装.getValue())) {
            showOnlyVipDialog();
        } else if (isUserLoggedIn()) {
            callbackDialog = new reward.RewardAdHelper(this, this::handleClickCallback);
            callbackDialog.preUnlock();
        }
    }

    private void handleClickCallback(Integer type) {
        // ShowAdTip leads to the reward-ad dialog, HandleClick to the picker, and other values are
        // ignored.
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            startPhotoSelect();
        }
    }

    /**
     * @描 述：登录完成后开始选择图片
     */
    private void onLoginSuccess() {
        // Login is checked again, because the picker opens only when a user is stored.
        openStyleIfLoggedIn();
    }

    /**
     * @描 述：开始制作
     */
    private void openStyleIfLoggedIn() {
        if (isUserLoggedIn()) {
            startPhotoSelect();
        }
    }

    /**
     * @描 述：开始使用的具体操作
     */
    private void startPhotoSelect() {
        // The picker gets the ability type, the style and a limit of one image; nothing happens
        // while finishing or without a style.
        if (!isFinishing()) {
            if (mAiAbilityStyleInfo != null) {
                //开始打开选取图片的界面
                Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
                intent.putExtra("data_from", EnumAIAbilityType.AI穿搭.getValue());
                intent.putExtra("data", mAiAbilityStyleInfo);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                startActivity(intent);
            }
        }
    }


    private static void handlePayStatus(Integer payStatus) {
        // Every status except 取消 and 强制签约 posts a successful OrderEvent, which the OrderEvent
        // subscriber below turns into opening the picker.
        if (payStatus != EnumWebPayStatus.取消.getCode() && payStatus != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.魔法换装.getValue()));
        }
    }

    private void saveIfLoggedIn() {
        if (isUserLoggedIn()) {
            saveToCollection();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    /**
     * 事件订阅
     */
    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        // Any non-null EventMessage closes this screen unless NativeActivityHelper.shouldStay
        // keeps it.
        if (eventMessage != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                this.finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                // The event is handled only for orders from 魔法换装 while the current activity is a
                // ClothesProduceActivity, so orders from other screens are ignored. Success opens
                // the picker after 50 ms, and failure repeats the VIP or reward fallback of
                // handleOrderResult.
                if (event.getOrderFrom() == EnumOrderFrom.魔法换装.getValue() &&
                        UserSession.getInstance().getCurrentActivity() != null &&
                        UserSession.getInstance().getCurrentActivity() instanceof ClothesProduceActivity) {
                    if (event.isSuccess()) {
                        //订购成功
                        AppExecutors.runDelayed(ClothesProduceActivity.this::startPhotoSelect, 50L);
                    } else {
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法换装.getValue())) {
                            showOnlyVipDialog();
                        } else if (isUserLoggedIn()) {
                            //普通用户
                            callbackDialog = new reward.RewardAdHelper(this, this::handleEventCallback);
                            callbackDialog.preUnlock();
                        }
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }

    /**
     * Same mapping as handleClickCallback, for unlocks started from an order event.
     */
    private void handleEventCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdDialog();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            //开始使用
            startPhotoSelect();
        }
    }

    /**
     * @描 述：展示激励广告提示
     */
    private void showRewardAdDialog() {
        try {
            NativeLog.debug("sam", TAG + " -> showAdTip");
            NativeLog.debug("sam", TAG + " -> showAdTip");
            // The intro dialog appears only while "sp_has_shown_reward_dialog" is false, and this
            // screen only reads that flag. When it is set, the ad is shown directly through the
            // saved helper.
            boolean hasShownTodayAdDialog = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShownTodayAdDialog) {
                //展示文字
                String actionName = EnumAIAbilityType.AI穿搭.getLabel();

                // The dialog's confirm plays the ad through callbackDialog, so it depends on a
                // helper having been created by preUnlock.
                RewardAdDialog rewardAdDialog = new RewardAdDialog(ClothesProduceActivity.this, actionName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        //执行广告弹窗
                        if (callbackDialog != null) {
                            callbackDialog.showRewardAd();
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
                if (callbackDialog != null) {
                    callbackDialog.showRewardAd();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 校验失败时直接退出
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
    }
}
