/*
 * Drives the hair-detection screen: the user picks a gender, taps produce, and passes an order or
 * entitlement step before the presenter is asked for saved faces. A saved face is then reused, or
 * a new photo is taken or picked, passed through FileDownloader, uploaded with credentials from
 * the presenter, and sent to style detection. The detected style is submitted, and a successful
 * submit opens HairWaitingActivity. The fields photoPath, mediaId, gender, styleId and categoryId
 * carry data between these asynchronous callbacks, so each step reads what an earlier one stored.
 * Order outcomes arrive either through OrderNavigator's callback or as OrderEvent posts, including
 * the one posted after web pay returns.
 */
package com.android.photo.xjxx.app.hair.auto;

import android.content.Intent;
import android.graphics.Typeface;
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

import com.android.photo.xjxx.api.model.entity.HairStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.hair.wait.HairWaitingActivity;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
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

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;
import event.OrderEvent;

import haircheck.HairCheckModule;
import haircheck.IHairCheckView;



import user.di.UserLoginHelper;

import np.SecurityChecker;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;

import reward.RewardAdHelper;

import app.common.UserSession;

import app.support.AppExecutors;
import app.support.CameraPermissions;
import app.support.FileDownloader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import java.util.List;
import com.jess.arms.integration.EventBusManager;

public class HairCheckActivity extends BaseActivity<HairCheckPresenter> implements IHairCheckView {

    public static final String TAG = "HairCheckActivity";

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_female)
    TextView mTvFemale;
    @BindView(R.id.tv_male)
    TextView mTvMale;

    /**
     * Read from the "data_id" extra and 0 when it is absent; it is sent with the click log, the
     * photo dialog, submitImg and the waiting screen.
     */
    private int abilityId;
    /**
     * styleId and categoryId are set only in onHairStyleDetected, so styleId is still 0 when the
     * VIP notice is shown before any detection.
     */
    private int styleId;
    private int categoryId;
    /**
     * Changed only by the two gender buttons; sent as ext_info in the click log and passed to
     * queryHairDetectStyle.
     */
    private int gender = 0;//0-女 1-男
    /**
     * Holds the camera or gallery path, is then replaced by the downloader's result or by a saved
     * face's original URL, and is mirrored into UserSession's query.
     */
    private String photoPath;
    /**
     * 上传文件成功返回的文件名称
     */
    private String mediaId;

    /**
     * Kept as a field because showRewardAd and the RewardAdDialog confirm callback call
     * showRewardAd on it later; each failed order replaces it.
     */
    private RewardAdHelper tipDialog;
    /**
     * Created lazily by showLoading and set back to null by hideLoadingDialog.
     */
    protected LoadingDialog loadingDialog;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_hair_check;
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            abilityId = getIntent().getIntExtra("data_id", 0);
            NativeLog.debug("dev", TAG + " -> mAbilityId : " + abilityId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module bound to this view and injects this
        // activity, which fills mPresenter; the null checks on mPresenter elsewhere cover the time
        // before injection.
        HairCheckComponent
                .builder()
                .appComponent(appComponent)
                .module(new HairCheckModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The typeface is loaded from assets on each initData call and applied only to the title.
        Typeface aliTypeface = Typeface.createFromAsset(getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
        mTvTitle.setTypeface(aliTypeface);
    }

    @OnClick({R.id.iv_back, R.id.iv_produce, R.id.tv_female, R.id.tv_male})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_produce:
                // Logged before the flow starts; ability_style_id is fixed at 0 because no style
                // has been detected yet.
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", abilityId)
                        .buildProperties("ext_info", gender)
                        .buildProperties("ability_style_id", 0));

                showAiNoticeThenStart();
                break;
            case R.id.tv_female:
                // Choosing a gender only stores it and swaps the icons and colours of both buttons
                // so that one looks selected; no request is sent until produce is tapped.
                gender = 0;
                mTvFemale.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_hair_female_select), null, null);
                mTvFemale.setTextColor(getResources().getColor(R.color.color_15b8ea));
                mTvMale.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_hair_male_normal), null, null);
                mTvMale.setTextColor(getResources().getColor(R.color.color_b8bdc6));
                break;
            case R.id.tv_male:
                gender = 1;
                mTvFemale.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_hair_female_normal), null, null);
                mTvFemale.setTextColor(getResources().getColor(R.color.color_b8bdc6));
                mTvMale.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.icon_hair_male_select), null, null);
                mTvMale.setTextColor(getResources().getColor(R.color.color_15b8ea));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Integrity check; quit when it fails
        if (!SecurityChecker.verify(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258: picked from gallery, 262: taken with camera, 261: back from web pay
        if (requestCode == 258 && resultCode == RESULT_OK && data != null) {
            List<String> paths = data.getStringArrayListExtra("widget_select_photo_list");
            if (paths != null && paths.size() > 0) {
                NativeLog.debug("dev", TAG + " -> select photo : " + paths.get(0));
                photoPath = paths.get(0);
                uploadPhoto();
            }
        } else if (requestCode == 262 && resultCode == RESULT_OK) {
            photoPath = CameraPermissions.getInstance().getPhotoPath(this);
            uploadPhoto();
        } else if (requestCode == 261) {
            String mobile = UserSession.getInstance().getTitle();
            new WebPayManager(mobile, EnumOrderFrom.发型检测.getValue(), this, HairCheckActivity::handleWebPayStatus)
                    .startLoadingThenQuery();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void showUploadPhotoTip() {
        if (!isFinishing()) {
            // The camera uses request code 262 and the gallery request code 258, both matched in
            // onActivityResult.
            PhotoSourceDialog dialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses), abilityId, 0, new PhotoSourceDialog.PhotoSourceListener() {
                @Override
                public void onTakePhoto() {
                    CameraPermissions.getInstance().openCamera(HairCheckActivity.this, 262);
                }

                @Override
                public void onSelectPicture() {
                    Intent intent = new Intent(HairCheckActivity.this, LocalPhotoNewSelectActivity.class);
                    intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                    intent.putExtra("data_from", EnumAIAbilityType.发型检测.getValue());
                    startActivityForResult(intent, 258);
                }
            });
            dialog.show();
        }
    }

    private void showVipNotice() {
        if (!isFinishing()) {
            // Confirming calls startOrder again, so the click throttle and OrderNavigator run
            // again; cancelling does nothing.
            OnlyVipNoticeDialog tipDialog = new OnlyVipNoticeDialog(HairCheckActivity.this, new ActionCallback() {
                @Override
                public void cancel() {

                }

                @Override
                public void onConfirm() {
                    startOrder();
                }
            }, abilityId, styleId);
            tipDialog.show();
        }
    }

    private void uploadPhoto() {
        // The loading dialog shown here stays up through the download, the credential request and
        // the upload. It is dismissed on credential failure, on upload failure, or when style
        // detection returns.
        showLoading();
        // On success the returned path replaces photoPath and becomes the UserSession query. On
        // error the flow continues with the original photoPath, and the query is not updated.
        FileDownloader.getInstance().download(this, photoPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                photoPath = result;
                UserSession.getInstance().setQuery(photoPath);
                submitAiImage();
            }

            @Override
            public void onError(String error) {
                submitAiImage();
            }
        });

    }

    private void submitAiImage() {
        NativeLog.debug("dev", " -> submitAiImg");
        if (mPresenter != null) {
            // The credentials this asks for are used in onUploadAuthSuccess, and a failure is
            // handled in onUploadAuthFailed.
            mPresenter.getUploadImageAuth();
        }
    }

    @Override
    public void onUploadAuthSuccess(UploadInfo uploadInfo) {
        NativeLog.debug("dev", TAG + " -> getImageAuthSuccess : " + uploadInfo.toString());
        // With an empty photoPath nothing is uploaded and no later step starts.
        if (StringHelper.isNotEmpty(photoPath)) {
            // OssUploader is a shared instance, so it is re-initialised with this response's
            // endpoint, keys, token, bucket and object name before every upload.
            OssUploader.getInstance().init(uploadInfo.getEndpoint(), uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret()
                    , uploadInfo.getSecurityToken(), uploadInfo.getBucketName(), uploadInfo.getObjectName());

            OssUploader.getInstance().upload(photoPath, new UploadListener() {
                @Override
                public void onProgress(final int progress) {
                    // Values outside 1 to 100 are ignored; for example 45 changes the dialog text
                    // to the uploading string followed by "45%". The update is posted to the UI
                    // thread because it changes a dialog.
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));

                    dismissLoading();
                }

                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("dev", TAG + " -> onSuccess : ");
                        // The media id comes from the credential response, not from the upload
                        // result, and later identifies the image in submitImg.
                        mediaId = uploadInfo.getMediaId();
                        if (mPresenter != null) {
                            // Detection uses the gender selected at the moment the upload
                            // finishes.
                            mPresenter.queryHairDetectStyle(gender);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
    public void onError(Throwable t) {
        IHairCheckView.super.onError(t);
    }

    public void showLoading() {
        try {
            if (!isFinishing()) {
                // The dialog is reused while it is non-null. Because hideLoadingDialog clears it,
                // the next showLoading builds a fresh dialog with the initial text instead of the
                // last progress message.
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
    public void onUploadAuthFailed() {
        NativeLog.debug("dev", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));

        dismissLoading();
    }

    public void dismissLoading() {
        try {
            // Posted to the UI thread because it is called from upload listener callbacks as well
            // as from view callbacks.
            runOnUiThread(this::hideLoadingDialog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUserFacesLoaded(List<UserFace> historyList) {
        // A null or empty face list skips face selection and goes straight to the photo-source
        // dialog.
        if (historyList != null && historyList.size() > 0) {
            FaceSelectDialog faceSelectDialog = new FaceSelectDialog(HairCheckActivity.this, historyList, new FaceSelectDialog.FaceSelectListener() {
                @Override
                public void onUpload() {
                    showUploadPhotoTip();
                }

                @Override
                public void onSubmit(UserFace item) {
                    // Reusing a saved face skips download and upload: its media id and original
                    // URL are used directly. No loading dialog is shown on this path, and
                    // hideLoadingDialog's null check lets the later dismissLoading pass
                    // harmlessly.
                    mediaId = item.getMediaId();
                    photoPath = item.getOriginalUrl();
                    UserSession.getInstance().setQuery(photoPath);

                    if (mPresenter != null) {
                        mPresenter.queryHairDetectStyle(gender);
                    }
                }

                @Override
                public void onFaceRemoved(UserFace item) {
                    if (mPresenter != null) {
                        // Only the face's id is sent for deletion.
                        mPresenter.deleteUserFace(item.getId());
                    }
                }
            });
            faceSelectDialog.show();
        } else {
            showUploadPhotoTip();
        }
    }

    @Override
    public void onHairStyleDetected(HairStyleInfo hairStyleInfo) {
        // The loading dialog is dismissed before the result is checked, so a null result ends the
        // flow with the dialog gone and no message.
        dismissLoading();
        if (mPresenter != null && hairStyleInfo != null) {
            styleId = hairStyleInfo.getStyleId();
            categoryId = hairStyleInfo.getCategoryId();
            // mediaId here comes either from the upload response or from the chosen saved face.
            mPresenter.submitImg(mediaId, styleId, abilityId);
        }
    }

    @Override
    public void onSubmitResult(final int code, final String response, final String query, final String mediaIds) {
        // Only code 1 counts as success; any other code shows the response text as a toast.
        if (code == 1) {
            Intent intent = new Intent(HairCheckActivity.this, HairWaitingActivity.class);
            intent.putExtra("data_id", abilityId);
            intent.putExtra("data_style_id", styleId);
            intent.putExtra("data_category_id", categoryId);
            intent.putExtra("data_type", EnumAIAbilityType.发型检测.getValue());
            intent.putExtra("data_title", EnumAIAbilityType.发型检测.getLabel());
            intent.putExtra("data_media_id", mediaIds);
            intent.putExtra("data_request", query);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(response);
        }
    }

    private void hideLoadingDialog() {
        // The field is cleared only when the dialog was showing; a dialog that is not showing
        // stays referenced and is reused.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onEventMainThread(EventMessage e) {
        // The event's content is not read; any EventMessage closes this screen unless
        // NativeActivityHelper says it should stay.
        if (e != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                // Events from other order sources are ignored, and so are events that arrive while
                // another activity is current. Only a visible hair-check screen reacts.
                if (event.getOrderFrom() == EnumOrderFrom.发型检测.getValue()) {
                    if (UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof HairCheckActivity) {
                        if (event.isSuccess()) {
                            // On success, the face query runs after a 50 ms delay.
                            AppExecutors.runDelayed(() -> proceedWithPresenter(), 50L);
                        } else {
                            // The failure path matches handleOrderResult's fallback, but the
                            // reward helper calls back into handleTipClick.
                            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.发型检测.getValue())) {
                                showVipNotice();
                            } else if (isLoggedIn()) {
                                tipDialog = new RewardAdHelper(this, this::handleTipClick);
                                tipDialog.preUnlock();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private static void handleWebPayStatus(Integer i) {
        // Every status except cancel and forced signing counts as success and posts an OrderEvent.
        // That event is handled by the OrderEvent subscriber above, which also checks the current
        // activity.
        if (i != EnumWebPayStatus.取消.getCode() && i != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.发型检测.getValue()));
        }
    }

    private void startOrder() {
        // When ClickThrottle.canClick(1000) returns false, the call is dropped before any
        // OrderNavigator is created.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(this, EnumOrderFrom.发型检测.getValue(), this::handleOrderResult).start();
    }

    private void showAiNoticeThenStart() {
        // The notice is skipped, and the order starts directly, when it was already accepted, when
        // "verified" is false, or when the screen is finishing. Cancelling leaves the flag unset,
        // so the notice appears on the next tap.
        if (PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) || !PrefsStore.getInstance().getBoolean("verified") || isFinishing()) {
            startOrder();
            return;
        }

        new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
            @Override
            public void onConfirm() {
                PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                startOrder();
            }

            @Override
            public void onCancel() {
            }
        }).show();
    }

    /**
     * Called back by UserLoginHelper; the stored user is checked again, so no face query runs
     * while no user is stored.
     */
    private void onLoggedIn() {
        proceedIfLoggedIn();
    }

    private void handleTipClick(Integer code) {
        // ShowAdTip starts the reward-ad flow and HandleClick continues to the face query; other
        // codes are ignored. This is the OrderEvent path's twin of handleTipResult.
        if (code == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (code == EnumSetCallBackType.HandleClick.getValue()) {
            proceedWithPresenter();
        }
    }

    private void handleOrderResult(Integer orderResult) {
        // Example: with 直接设置 and no stored "user", the login helper opens and the flow resumes in
        // onLoggedIn. With a stored user, the face query starts at once.
        if (orderResult == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::onLoggedIn).show();
            } else {
                proceedWithPresenter();
            }
        } else if (orderResult == EnumOrderResult.订购成功.getValue()) {
            proceedWithPresenter();
        } else {
            // When the VIP function is disabled and no user is stored, the flow ends with nothing
            // shown.
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.发型检测.getValue())) {
                showVipNotice();
            } else if (isLoggedIn()) {
                tipDialog = new RewardAdHelper(this, this::handleTipResult);
                tipDialog.preUnlock();
            }
        }
    }

    private void proceedIfLoggedIn() {
        if (isLoggedIn()) {
            proceedWithPresenter();
        }
    }

    /**
     * Every successful entitlement path ends here, and the face query is the first server step
     * that follows.
     */
    private void proceedWithPresenter() {
        if (mPresenter != null) {
            mPresenter.queryUserFace();
        }
    }

    private void handleTipResult(Integer code) {
        if (code == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (code == EnumSetCallBackType.HandleClick.getValue()) {
            proceedWithPresenter();
        }
    }

    private boolean isLoggedIn() {
        // Logged in means a User object can be read from PrefsStore under "user".
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void showRewardAd() {
        try {
            NativeLog.debug("dev", TAG + " -> showAdTip");
            NativeLog.debug("dev", TAG + " -> showAdTip");
            // Until the flag is set, an explanation dialog comes first and the ad plays only on
            // confirm; this method never sets the flag itself.
            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String planName = EnumAIAbilityType.发型检测.getLabel();
                final RewardAdDialog dialog = new RewardAdDialog(this, planName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (tipDialog != null) {
                            tipDialog.showRewardAd();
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
                if (tipDialog != null) {
                    tipDialog.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
