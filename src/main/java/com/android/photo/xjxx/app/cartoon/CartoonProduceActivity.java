/*
 * Shows one AI style passed in the launch intent and runs everything from the produce tap to the
 * processing request. The produce tap passes a one-time notice and an order step, then login, a
 * VIP-only notice or a reward ad, and ends in a photo source dialog. A picked or captured photo
 * goes to submitImage, which asks the presenter for upload credentials. showUploadInfo uploads the
 * file through OssUploader and then has the presenter submit the media id, and showResult opens
 * the waiting screen. Payment results come back as OrderEvent posts and follow the same branching
 * as handleOrderResult.
 */
package com.android.photo.xjxx.app.cartoon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cartoon.produce.di.CartoonProduceModule;
import cartoon.produce.di.CartoonProduceView;

import callback.ActionCallback;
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
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;


import user.di.UserLoginHelper;

import app.orderflow.OrderNavigator;

import app.pay.webpay.WebPayManager;

import reward.RewardAdHelper;

import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import torbetia.VipFunctionConfig;

import com.jess.arms.di.component.AppComponent;

import analytics.ActionLogger;


import java.util.List;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;
import com.jess.arms.integration.EventBusManager;

/*
 * 漫画风
 */
public class CartoonProduceActivity extends BaseActivity<CartoonProducePresenter> implements CartoonProduceView {

    public static final String TAG = "CartoonProduceActivity";
    /**
     * Created lazily by showLoadingDialog and set back to null when dismissed, so each upload gets
     * a fresh dialog; progress callbacks check it for null before writing to it.
     */
    protected LoadingDialog loadingDialog;//加载弹框
    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sub_title)
    TextView mTvSubTitle;
    /**
     * Set only from the launch intent's "data" extra; most actions check it for null and do
     * nothing without it.
     */
    private AiAbilityStyleInfo styleInfo;//风格item
    /**
     * Reward-ad helper from the latest failed-order branch; showRewardAd plays its ad, and it
     * stays null until a logged-in user reaches that branch.
     */
    private RewardAdHelper pendingTask;
    /**
     * Local path of the photo to upload, set by onActivityResult from the picker list or the
     * camera; showUploadInfo uploads nothing when it is empty.
     */
    private String photoPath;

    /**
     * The notice shows only while its PrefsStore flag is unset and the PrefsStore "verified" flag is
     * set. Cancelling stops the flow here, and confirming continues to the order dialog.
     */
    private void showAiUseNotice() {
        boolean isFirst = !PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        if (isFirst && PrefsStore.getInstance().getBoolean("verified")) {
            AiUseNoticeDialog dialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    // The flag is written only on confirm; cancelling leaves it unset, so the
                    // notice appears again on the next produce tap.
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    openOrderDialog();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        } else {
            openOrderDialog();
        }
    }

    /**
     * Confirming goes back through openOrderDialog, so its click throttle applies again; cancel
     * does nothing.
     */
    private void showOnlyVipNotice() {
        OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void cancel() {
            }

            @Override
            public void onConfirm() {
                openOrderDialog();
            }
        }, styleInfo.getAbilityId(), styleInfo.getId());
        dialog.show();
    }

    /**
     * The credentials request is sent first, but its result is observed on the main thread, which
     * is still inside this method, so the loading dialog is up before showUploadInfo or
     * hideLoading runs; with no presenter neither happens.
     */
    private void submitImage() {
        NativeLog.debug("dev", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.requestUploadAuth();
            showLoadingDialog();
        }
    }

    private void collectStyle() {
        // The toast appears before the request is sent, whatever its result; the presenter answers
        // with showProgress either way.
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        if (mPresenter != null && styleInfo != null) {
            mPresenter.collect(styleInfo.getAbilityId(), styleInfo.getId());
        }
    }

    /**
     * Login is judged only by a "user" object stored in PrefsStore.
     */
    private boolean isUserLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Static so it can be passed as the pay callback; any status other than the two listed posts a
     * successful OrderEvent for this order source, which onEventMainThread(OrderEvent) then
     * handles.
     */
    private static void notifyPaymentDone(final Integer status) {
        if (status != EnumWebPayStatus.取消.getCode() && status != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.漫画风.getValue()));
        }
    }

    /**
     * Callback of the login dialog opened by the collect button; it reads the stored user again
     * and only toasts failure when there is none.
     */
    private void collectIfLoggedIn() {
        if (isUserLoggedIn()) {
            collectStyle();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    /**
     * Ad callback for the OrderEvent path, dispatching like handleCallbackAction: ShowAdTip plays
     * the ad, HandleClick opens the photo source dialog, and other values do nothing.
     */
    private void handleEventCallback(Integer status) {
        if (status == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (status == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadSampleDialog();
        }
    }

    /**
     * Login callback for the 直接设置 order result; the photo dialog opens only if a user is now
     * stored.
     */
    private void onLoginDone() {
        showSampleIfLoggedIn();
    }

    private void handleCallbackAction(Integer action) {
        if (action == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (action == EnumSetCallBackType.HandleClick.getValue()) {
            showUploadSampleDialog();
        }
    }

    /**
     * 直接设置 needs a logged-in user before the photo dialog, and 订购成功 opens it at once. Any other
     * result shows the VIP-only notice when VipFunctionConfig enables this source, else prepares a
     * reward ad for a logged-in user; a logged-out user in that last case gets nothing.
     */
    private void handleOrderResult(Integer result) {
        if (result == EnumOrderResult.直接设置.getValue()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                UserLoginHelper dialog = new UserLoginHelper(this, this::onLoginDone);
                dialog.show();
            } else {
                showUploadSampleDialog();
            }
        } else if (result == EnumOrderResult.订购成功.getValue()) {
            showUploadSampleDialog();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.漫画风.getValue())) {
            showOnlyVipNotice();
        } else if (isUserLoggedIn()) {
            // preUnlock reports back through handleCallbackAction; the helper is kept so
            // showRewardAd can play its ad later.
            pendingTask = new RewardAdHelper(this, this::handleCallbackAction);
            pendingTask.preUnlock();
        }
    }

    private void showSampleIfLoggedIn() {
        if (isUserLoggedIn()) {
            showUploadSampleDialog();
        }
    }


    private void openOrderDialog() {

        // Returns early when ClickThrottle.canClick(1000) refuses, so quick repeated entries start
        // only one OrderNavigator.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        OrderNavigator orderNavigator = new OrderNavigator(this, EnumOrderFrom.漫画风.getValue(), this::handleOrderResult);
        orderNavigator.start();
    }

    private void showUploadSampleDialog() {
        // Returns when the activity is finishing or no style was loaded, since the dialog needs
        // styleInfo's ability and style ids.
        if (isFinishing()) {
            return;
        }
        if (styleInfo == null) {
            return;
        }
        PhotoSourceDialog dialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses), styleInfo.getAbilityId(), styleInfo.getId(), new PhotoSourceDialog.PhotoSourceListener() {
            @Override
            public void onSelectPicture() {
                Intent intent = new Intent(CartoonProduceActivity.this, LocalPhotoNewSelectActivity.class);
                // The picker is limited to one photo; onActivityResult reads the first entry of
                // its list under request code 258.
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                startActivityForResult(intent, 258);
            }

            @Override
            public void onTakePhoto() {
                // The camera result comes back under request code 262, where the path is read from
                // CameraPermissions.
                CameraPermissions.getInstance().openCamera(CartoonProduceActivity.this, 262);
            }
        });
        dialog.show();
    }

    private void showRewardAd() {
        try {
            NativeLog.debug("dev", TAG + " -> showAdTip");
            NativeLog.debug("dev", TAG + " -> showAdTip");
            // Until sp_has_shown_reward_dialog is set, an explanation dialog comes first and the
            // ad plays only on confirm; this method never sets the flag, and any throwable is
            // printed and swallowed.
            boolean isShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!isShown) {
                String freeTip = EnumAIAbilityType.漫画风.getLabel();
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, freeTip, new ActionCallback() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void onConfirm() {
                        if (pendingTask != null) {
                            pendingTask.showRewardAd();
                        }
                    }
                });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (pendingTask != null) {
                    pendingTask.showRewardAd();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module wraps this activity as the view and the component injects mPresenter;
        // presenter calls elsewhere check it for null.
        DaggerCartoonProduceComponent.builder()
                .appComponent(appComponent)
                .cartoonProduceModule(new CartoonProduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // With no style from the intent the views keep their layout defaults.
        if (styleInfo != null) {
            GlideLoader.load(mIvImagePreview, styleInfo.getConvertedUrl());
            mTvTitle.setText(styleInfo.getStyleName());
            mTvSubTitle.setText(styleInfo.getStyleDesc());
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            //获取传递的风格item
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("dev", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showResult(int status, String msg, String requestId) {

        // Status 1 is the only success; the presenter sends 0 with a busy message and request id
        // "0" on failure. The waiting screen gets the style's ids, type and name plus the server
        // request id.
        if (status == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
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
     * Presenter callback for a failed credentials request: a generic error toast, then the loading
     * dialog is dismissed.
     */
    @Override
    public void hideLoading() {
        NativeLog.debug("dev", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoading2();
    }

    @Override
    public void showUploadInfo(UploadInfo info) {
        NativeLog.debug("dev", TAG + " -> getImageAuthSuccess");
        // The uploader is initialised with each response's credentials before uploading, so
        // endpoint, bucket and object name come from the server every time.
        if (StringHelper.isNotEmpty(photoPath)) {
            OssUploader.getInstance().init(
                    info.getEndpoint(),
                    info.getAccessKeyId(),
                    info.getAccessKeySecret(),
                    info.getSecurityToken(),
                    info.getBucketName(),
                    info.getObjectName()
            );
            OssUploader.getInstance().upload(photoPath, new UploadListener() {
                @Override
                public void onProgress(final int percent) {
                    //进度小于1%或大于100% 都不进行显示
                    if (percent <= 0 || percent > 100) {
                        return;
                    }
                    try {
                        // Posted to the UI thread because it touches the dialog; e.g. percent 37
                        // sets the message to the uploading text followed by "37%".
                        runOnUiThread(() -> {
                            if (loadingDialog != null) {
                                loadingDialog.setMessage(getString(R.string.uploading) + percent + "%");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("dev", TAG + " -> onSuccess : ");
                        // The loading dialog closes before the submit request, which shows none of
                        // its own; its answer reaches showResult.
                        hideLoading2();
                        if (mPresenter != null && styleInfo != null) {
                            mPresenter.submitImg(info.getMediaId(), styleInfo.getId(), styleInfo.getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoading2();
                }
            });
        }
    }

    @Override
    public void showProgress(int total) {
        // Ends every collect request, success or failure; total is the favourite id or 0 and is
        // not used here, only a RefreshEvent is posted.
        EventBusManager.getInstance().post(new RefreshEvent());
    }


    /**
     * Reuses an existing dialog or creates one with the upload text; nothing shows on a finishing
     * activity, and any failure is printed.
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

    /**
     * runOnUiThread lets upload callbacks on any thread dismiss the dialog; on the UI thread it
     * runs at once.
     */
    public void hideLoading2() {
        try {
            runOnUiThread(this::dismissLoadingDialog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {

        return R.layout.activity_cartoon_produce;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: only the first path is used, and an empty or missing list uploads
        // nothing.
        if (requestCode == 258 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> photoList = data.getStringArrayListExtra("widget_select_photo_list");
            if (photoList != null && photoList.size() > 0) {
                NativeLog.debug("dev", TAG + " -> select photo : " + photoList.get(0));
                photoPath = photoList.get(0);
                submitImage();
            }
        } else if (requestCode == 262 && resultCode == Activity.RESULT_OK) {
            photoPath = CameraPermissions.getInstance().getPhotoPath(this);
            submitImage();
        } else if (requestCode == 261) {
            String mobile = UserSession.getInstance().getTitle();
            new WebPayManager(
                    mobile,
                    EnumOrderFrom.漫画风.getValue(),
                    this,
                    CartoonProduceActivity::notifyPaymentDone
            ).startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @OnClick({R.id.iv_back, R.id.tv_produce, R.id.tv_collect})
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_produce && styleInfo != null) {
            // 记录点击风格日志
            ActionLogger.getInstance()
                    .saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "launch_ability")
                            .buildProperties("ability_id", styleInfo.getAbilityId())
                            .buildProperties("ability_style_id", styleInfo.getId()));

            showAiUseNotice();
        } else if (id == R.id.tv_collect) {
            // The click is logged only with a style, but collecting still goes ahead; collectStyle
            // then skips the request when styleInfo is null.
            if (styleInfo != null) {
                // 记录collect 日志
                ActionLogger.getInstance()
                        .saveUserActionLog(new UserActionLogSaveReq("page_click")
                                .buildProperties("click_location", "ability_favorite")
                                .buildProperties("ability_id", styleInfo.getAbilityId())
                                .buildProperties("ability_style_id", styleInfo.getId()));
            }
            if (isUserLoggedIn()) {
                collectStyle();
            } else {
                // After the login dialog, collectIfLoggedIn rechecks the stored user before
                // collecting.
                UserLoginHelper dialog = new UserLoginHelper(this, this::collectIfLoggedIn);
                dialog.show();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onError(final Throwable t) {
        CartoonProduceView.super.onError(t);
    }


    @Subscriber
    public void onEventMainThread(final OrderEvent event) {
        if (event == null) {
            return;
        }
        try {
            // Only events for this order source, while the current activity is a
            // CartoonProduceActivity, are handled; the check is on the class, not on this
            // instance.
            if (event.getOrderFrom() == EnumOrderFrom.漫画风.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof CartoonProduceActivity) {
                if (event.isSuccess()) {
                    // The photo source dialog opens 50 ms later through AppExecutors rather than
                    // inside the event callback.
                    AppExecutors.runDelayed(() -> showUploadSampleDialog(), 50L);
                } else {
                    // Failure repeats handleOrderResult's last two branches, with
                    // handleEventCallback as the ad callback.
                    VipFunctionConfig config = VipFunctionConfig.getInstance();
                    if (config.isFunctionEnabled(EnumOrderFrom.漫画风.getValue())) {
                        showOnlyVipNotice();
                    } else {
                        if (isUserLoggedIn()) {
                            pendingTask = new RewardAdHelper(this, this::handleEventCallback);
                            pendingTask.preUnlock();

                        }
                    }
                }
            }
        } catch (final Throwable t) {
            t.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(final EventMessage event) {
        if (event != null) {
            // Any non-null EventMessage closes this screen unless NativeActivityHelper.shouldStay
            // keeps it.
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 校验不通过则退出
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
        }
    }


}
