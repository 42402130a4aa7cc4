/*
 * Runs the Disney effect screen: the user taps produce, passes an order check, supplies one photo
 * from the camera or gallery, and that photo is uploaded and submitted for processing. A produce
 * tap logs the click, may show a one-time AI notice, then OrderNavigator returns a result that
 * leads to the photo source dialog, a login prompt, a VIP notice or a reward-ad unlock through
 * RewardAdHelper. Once a photo path is stored in imagePath, the presenter fetches upload
 * credentials, OssUploader sends the file, and the presenter submits the media id; a returned
 * status of 1 opens AiWaitingActivity. Payment outcomes arrive through onActivityResult and
 * through OrderEvent and EventMessage events on the event bus.
 */
package com.android.photo.xjxx.app.disney;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.android.photo.xjxx.widget.PhotoSourceDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;

import contract.DisneyProduceModule;
import contract.DisneyProduceView;



import com.jess.arms.di.component.AppComponent;

import event.EventMessage;
import event.OrderEvent;

import java.util.List;

import analytics.ActionLogger;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import security.SecurityChecker;

import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.GuideLogger;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import user.di.UserLoginHelper;

import util.ClickThrottle;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;
import com.jess.arms.integration.EventBusManager;

/**
 * 迪士尼特效
 */
public class DisneyProduceActivity extends BaseActivity<DisneyProducePresenter> implements DisneyProduceView
{
    public static final String TAG = DisneyProduceActivity.class.getSimpleName();
    /**
     * Created lazily by showLoadingDialog and set back to null when dismissed, so each upload gets
     * a fresh dialog; upload progress is not shown while it is null.
     */
    protected LoadingDialog loadingDialog;

    /**
     * Read from the launching intent; sent with the click log, the notice and photo dialogs, the
     * image submission and the waiting screen intent.
     */
    private int abilityId;
    /**
     * Local path of the chosen or captured photo; showUploadInfo uploads nothing while it is
     * empty.
     */
    private String imagePath;
    /**
     * Replaced each time a reward-ad unlock starts; showRewardAdTip plays the ad through it and
     * does nothing while it is null.
     */
    private RewardAdHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When verification fails the process exits right away and no further setup runs.
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent)
    {
        // Builds a new component for this activity, with the activity itself as the view held by
        // the module; inject sets mPresenter.
        DaggerDisneyProduceComponent
            .builder()
            .appComponent(appComponent)
            .disneyProduceModule(new DisneyProduceModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
    }

    @Override
    public void getIntentData(Bundle savedInstanceState)
    {
        try {
            // Falls back to ability id 1 when the intent carries no data_id; any exception is only
            // printed, leaving the field at its previous value.
            abilityId = getIntent().getIntExtra("data_id", 1);
            NativeLog.debug("robin", TAG + " -> mAbilityId : " + abilityId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMessage(int code, String message, String requestId)
    {
        // Status 1 opens the waiting screen with the request id, style 0 and the effect's type and
        // label; any other code, including the 0 the presenter sends on failure, only shows the
        // message as a toast.
        if (code == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", abilityId);
            intent.putExtra("data_style_id", 0);
            intent.putExtra("data_type", EnumAIAbilityType.迪士尼特效.getValue());
            intent.putExtra("data_title", EnumAIAbilityType.迪士尼特效.getLabel());
            intent.putExtra("data_request", requestId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    @Override
    public void hideLoading()
    {
        // The presenter calls this when the upload credential request fails, so besides closing
        // the dialog it shows the generic request error.
        NativeLog.debug("robin", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        dismissLoadingOnUiThread();
    }

    @Override
    public void showUploadInfo(UploadInfo uploadInfo)
    {
        NativeLog.debug("robin", TAG + " -> getImageAuthSuccess : " + uploadInfo.getMediaId());
        // With no photo path nothing is uploaded and the loading dialog is left as it is.
        if (StringHelper.isNotEmpty(imagePath)) {
            // The uploader is set up with the endpoint, temporary keys, token, bucket and object
            // name from this response before every upload.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onSuccess()
                {
                    try {
                        NativeLog.debug("robin", TAG + " -> onSuccess : ");
                        // The dialog closes first, then the media id is submitted with style 0 for
                        // this ability; the result comes back through showErrorMessage.
                        dismissLoadingOnUiThread();
                        if (mPresenter != null) {
                            mPresenter.submitImage(uploadInfo.getMediaId(), 0, abilityId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure()
                {
                    // An upload failure shows the generic request error and closes the loading
                    // dialog; nothing is submitted.
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    dismissLoadingOnUiThread();
                }

                @Override
                public void onProgress(int progress)
                {
                    // Only values from 1 to 100 update the dialog: 45 shows the uploading text
                    // followed by 45%, while 0 or 120 are ignored.
                    if (progress > 0 && progress <= 100) {
                        try {
                            // The dialog text is changed only on the UI thread, since this
                            // listener is called by the uploader rather than by the activity.
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress)
                {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    public void dismissLoadingOnUiThread()
    {
        try {
            // Posts the dismissal to the UI thread so the upload callbacks can call this from any
            // thread.
            runOnUiThread(this::hideLoadingDialog);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState)
    {
        return R.layout.activity_disney_produce;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the gallery request started from the photo source dialog with a limit of one
        // picture; only the first returned path is used, and an empty list does nothing.
        if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            List<String> listResult = data.getStringArrayListExtra("widget_select_photo_list");
            if (listResult != null && listResult.size() > 0) {
                NativeLog.debug("robin", TAG + " -> select photo : " + listResult.get(0));
                imagePath = listResult.get(0);
                submitAiImage();
            }
        } else if (requestCode == 262 && resultCode == RESULT_OK) {
            imagePath = CameraPermissions.getInstance().getPhotoPath(this);
            submitAiImage();
        } else if (requestCode == 261) {
            WebPayManager manager = new WebPayManager(UserSession.getInstance().getTitle(), EnumOrderFrom.迪士尼特效.getValue(), this, DisneyProduceActivity::onOrderPaid);
            manager.startLoadingThenQuery();
        }
    }

    private void submitAiImage()
    {
        NativeLog.debug("robin", " -> submitAiImg");
        // Loading is shown only when a presenter exists, right after the credential request is
        // sent; its reply arrives in showUploadInfo or hideLoading.
        if (mPresenter != null) {
            mPresenter.requestUploadAuth();
            showLoadingDialog();
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.tv_produce})
    public void onClick(View view)
    {
        int id = view.getId();
        // Both ids are bound through the view binding's debouncing listener; any other view id is
        // ignored.
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_produce) {
            onProduceClick();
        }
    }

    //...........................其他............................//

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onError(Throwable throwable)
    {
        DisneyProduceView.super.onError(throwable);
    }

    @Subscriber()
    public void onEventMainThread(OrderEvent event)
    {
        // 处理业务逻辑
        try {
            if (event != null) {
                // Only orders from this effect count, and only while the session's current
                // activity is a DisneyProduceActivity, so events for other screens are ignored.
                if (event.getOrderFrom() == EnumOrderFrom.迪士尼特效.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof DisneyProduceActivity) {
                    if (event.isSuccess()) {
                        // A paid order opens the photo source dialog after a 50 ms delay;
                        // showPhotoSampleDialog itself returns early if the screen is finishing by
                        // then.
                        AppExecutors.runDelayed(this::showPhotoSampleDialog, 50L);
                    } else {
                        // A failed order shows the VIP notice when this effect is configured as
                        // VIP-only; otherwise a logged-in user starts the reward-ad unlock and a
                        // logged-out user gets nothing.
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.迪士尼特效.getValue())) {
                            showVipNotice();
                        } else {
                            if (isUserLoggedIn()) {
                                dialogHelper = new RewardAdHelper(this, DisneyProduceActivity.this::handleCallbackType);
                                dialogHelper.preUnlock();
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any failure while handling the event is printed and swallowed so the event bus
            // delivery does not throw.
            throwable.printStackTrace();
        }
    }

    private static void onOrderPaid(Integer aPayStatus)
    {
        // Every status other than cancelled or forced signing counts as paid and posts a success
        // OrderEvent for this effect, which onEventMainThread then handles.
        if (!(aPayStatus == EnumWebPayStatus.取消.getCode()) && !(aPayStatus == EnumWebPayStatus.强制签约.getCode())) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.迪士尼特效.getValue()));
        }
    }

    private void showVipNotice()
    {
        OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
            @Override
            public void onConfirm()
            {
                // Confirming the VIP notice reruns the throttled order check; cancelling does
                // nothing.
                checkOrder();
            }

            @Override
            public void cancel()
            {
            }
        }, abilityId, 0);
        dialog.show();
    }

    private void handleCallbackType(Integer value)
    {
        // ShowAdTip leads to the reward-ad prompt, HandleClick goes straight to the photo dialog,
        // and any other value is ignored.
        if (value == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdTip();
        } else if (value == EnumSetCallBackType.HandleClick.getValue()) {
            showPhotoSampleDialog();
        }
    }

    @Subscriber()
    public void onEventMainThread(EventMessage eventMessage)
    {
        if (eventMessage != null) {
            // Any EventMessage closes this screen unless NativeActivityHelper says it should stay.
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    private void onProduceClick()
    {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
            .buildProperties("click_location", "launch_ability")
            .buildProperties("ability_id", abilityId)
            .buildProperties("ability_style_id", 0)
        );
        // The AI use notice appears only while its shown flag is unset and the verified flag is
        // set; confirming stores the flag and continues to the order check, cancelling stops
        // there, and in every other case the check runs at once.
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified")) {
            AiUseNoticeDialog dialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm()
                {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    checkOrder();
                }

                @Override
                public void onCancel()
                {
                }
            });
            dialog.show();
        } else {
            checkOrder();
        }
    }

    private void checkOrder()
    {
        // Calls within 1000 ms of the last allowed one are dropped, so a double tap does not start
        // two navigators.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        OrderNavigator navigator = new OrderNavigator(this, EnumOrderFrom.迪士尼特效.getValue(), DisneyProduceActivity.this::handleOrderResult);
        navigator.start();
    }

    private void handleOrderResult(Integer resultCd)
    {
        if (resultCd == EnumOrderResult.直接设置.getValue()) {
            // A direct-set result still needs a stored user; without one the login helper runs and
            // onLoginSuccess moves on to the photo dialog.
            if ((User) PrefsStore.getInstance().getObject("user", User.class) == null) {
                UserLoginHelper helper = new UserLoginHelper(this, this::onLoginSuccess);
                helper.show();
            } else {
                showPhotoSampleDialog();
            }
        } else if (resultCd == EnumOrderResult.订购成功.getValue()) {
            showPhotoSampleDialog();
        } else {
            // Every other result takes the same VIP-or-reward-ad branch as a failed OrderEvent.
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.迪士尼特效.getValue())) {
                showVipNotice();
            } else {
                if (isUserLoggedIn()) {
                    // handleCallbackResult treats callback values exactly as handleCallbackType
                    // does.
                    dialogHelper = new RewardAdHelper(this, DisneyProduceActivity.this::handleCallbackResult);
                    dialogHelper.preUnlock();
                }
            }
        }
    }

    private void onLoginSuccess()
    {
        showUploadIfLoggedIn();
    }

    private void showUploadIfLoggedIn()
    {
        if (isUserLoggedIn()) {
            showPhotoSampleDialog();
        }
    }

    private void handleCallbackResult(Integer eventType)
    {
        if (eventType == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAdTip();
        } else if (eventType == EnumSetCallBackType.HandleClick.getValue()) {
            showPhotoSampleDialog();
        }
    }

    private void showPhotoSampleDialog()
    {
        // Returns while finishing, since this can run from a delayed task or a login callback
        // after the screen is closing.
        if (isFinishing()) {
            return;
        }
        PhotoSourceDialog dialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses), abilityId, 0, new PhotoSourceDialog.PhotoSourceListener() {
            @Override
            public void onTakePhoto()
            {
                // Uses request code 262 so onActivityResult takes the photo path from
                // CameraPermissions.
                CameraPermissions.getInstance().openCamera(DisneyProduceActivity.this, 262);
            }

            @Override
            public void onSelectPicture()
            {
                Intent intent = new Intent(DisneyProduceActivity.this, LocalPhotoNewSelectActivity.class);
                intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);// 设置当前可选数量
                // Uses request code 258 so onActivityResult reads the returned photo list.
                startActivityForResult(intent, 258);
            }
        });
        dialog.show();
    }

    private void showRewardAdTip()
    {
        try {
            NativeLog.debug("robin", TAG + " -> showAdTip");
            NativeLog.debug("robin", TAG + " -> showAdTip");
            // The explanation dialog appears while the sp_has_shown_reward_dialog flag is unset,
            // and this method never sets it; once it is set elsewhere, the ad plays directly
            // through dialogHelper.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String desc = EnumAIAbilityType.迪士尼特效.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, desc, new ActionCallback() {
                    @Override
                    public void onConfirm()
                    {
                        if (dialogHelper != null) {
                            dialogHelper.showRewardAd();
                        }
                    }

                    @Override
                    public void cancel()
                    {
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (dialogHelper != null) {
                    dialogHelper.showRewardAd();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private boolean isUserLoggedIn()
    {
        // Logged in means a User object is stored in PrefsStore under the user key.
        if (PrefsStore.getInstance().getObject("user", User.class) != null) {
            return true;
        }
        return false;
    }

    /**
     * 显示加载责对话框
     */
    public void showLoadingDialog()
    {
        try {
            if (isFinishing()) {
                return;
            }

            // Reused while non-null, so repeated calls show the same dialog until
            // hideLoadingDialog clears it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, getString(R.string.upload));
            }
            loadingDialog.show();

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 隐藏加载对话框
     */
    private void hideLoadingDialog()
    {
        // Only a showing dialog is dismissed and cleared; one that was created but is not showing
        // is kept for reuse.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
