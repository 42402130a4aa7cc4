/*
 * Screen where the user picks one person photo and one clothes photo, then launches a clothes-swap
 * request. Tapping the use button passes through an optional one-time notice and an order check,
 * then login, VIP-notice or reward-ad branches, before submitReplace calls the presenter's
 * requestUploadInfo. showUploadInfos uploads both files and submits their media ids once every
 * upload has succeeded, and showResult opens the waiting screen. The two photo paths, the upload
 * counter and the reward-ad helper are shared across these callbacks, and order events from the
 * event bus can resume the same flow.
 */
package com.android.photo.xjxx.app.replace.free;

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
import com.android.photo.xjxx.widget.LoadingCenterDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import com.jess.arms.di.component.AppComponent;


import event.EventMessage;
import event.OrderEvent;

import freeclothes.FreeClothesContractView;
import freeclothes.FreeClothesModule;

import com.jess.arms.integration.EventBusManager;

import user.di.UserLoginHelper;

import np._u30e;

import app.orderflow.OrderNavigator;

import org.simple.eventbus.Subscriber;


import reward.RewardAdHelper;

import app.common.UserSession;

import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import java.util.ArrayList;
import java.util.List;

public class FreeClothesActivity extends BaseActivity<FreeClothesPresenter> implements FreeClothesContractView {
    public static final String TAG = FreeClothesActivity.class.getSimpleName();
    @BindView(R.id.iv_upload_people)
    ImageView mIvUploadPeople;
    @BindView(R.id.iv_upload_tip1)
    ImageView mIvUploadTip1;
    @BindView(R.id.iv_upload_clothes)
    ImageView mIvUploadClothes;
    @BindView(R.id.iv_upload_tip2)
    ImageView mIvUploadTip2;
    @BindView(R.id.tv_use)
    TextView mTvUse;

    /**
     * Records which picker was opened last: 1 fills peoplePhotoPath and 2 fills clothesPhotoPath.
     * onActivityResult reads it to decide where the chosen photo goes.
     */
    private int uploadType;
    private String peoplePhotoPath; // 选择的 人的照片路径
    private String clothesPhotoPath; // 选择的 衣服的照片路径
    private ArrayList<String> selectedPhotoList;
    protected LoadingCenterDialog loadingDialog;
    /**
     * Reset to 0 by showUploadInfos and incremented on each upload success; submission happens
     * once it reaches the size of the upload-info list.
     */
    private int uploadedCount; // 表示已上传成功几张照片
    /**
     * Taken from the first upload info on every success, and also passed to the waiting screen.
     */
    private String mediaId; // 上传完成后得到的mediaId
    private AiAbilityStyleInfo styleInfo;
    /**
     * Set by the order-result and order-event paths; showRewardAd plays nothing while it is still
     * null.
     */
    private RewardAdHelper callbackDialog;

    /**
     * Shows the AI-use notice only while its preference flag is unset, the user is verified and
     * the activity is not finishing. Confirming saves the flag and continues to the order check,
     * and cancelling ends the flow. In every other case the order check runs at once.
     */
    private void showAiUseNotice() {
        if (!PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false) && PrefsStore.getInstance().getBoolean("verified")
                && !isFinishing()) {
            AiUseNoticeDialog useNoticeDialog = new AiUseNoticeDialog(this, new AiUseNoticeDialog.Callback<String>() {
                @Override
                public void onConfirm() {
                    PrefsStore.getInstance().putBoolean("sp_has_shown_use_ai_notice_dialog", true);
                    checkOrderStatus();
                }

                @Override
                public void onCancel() {
                }
            });
            useNoticeDialog.show();
        } else {
            checkOrderStatus();
        }
    }

    /**
     * Maps ShowAdTip to the reward-ad prompt and HandleClick to a submission; any other value is
     * ignored.
     */
    private void handleEventCallback(Integer integer) {
        if (integer == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (integer == EnumSetCallBackType.HandleClick.getValue()) {
            submitReplace();
        }
    }

    private void onLoginSuccess() {
        submitIfLoggedIn();
    }

    /**
     * Same mapping as handleEventCallback, used by helpers created from an order result.
     */
    private void handleDialogCallback(Integer integer) {
        if (integer == EnumSetCallBackType.ShowAdTip.getValue()) {
            showRewardAd();
        } else if (integer == EnumSetCallBackType.HandleClick.getValue()) {
            submitReplace();
        }
    }

    /**
     * Routes the order outcome. 直接设置 submits if a user is stored and otherwise opens login first,
     * and 订购成功 submits at once. Any other value shows the VIP-only notice when the function is
     * enabled for this order source. Otherwise it prepares a reward ad for a logged-in user and
     * does nothing for a guest.
     */
    private void handleOrderResult(Integer integer) {
        if (integer == EnumOrderResult.直接设置.getValue()) {
            if ((User) PrefsStore.getInstance().getObject("user",
                    User.class) == null) { // 没有登录过
                // After login, the callback submits only if a user is now stored.
                new UserLoginHelper(this, () -> onLoginSuccess()).show();
            } else {
                submitReplace();
            }
        } else if (integer == EnumOrderResult.订购成功.getValue()) {
            // 订购成功，继续业务
            submitReplace();
        } else {
            if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法换装.getValue())) {
                showOnlyVipNotice();
            } else if (isLoggedIn()) {
                // preUnlock runs right away, and the helper's later callbacks come back through
                // handleDialogCallback.
                callbackDialog = new RewardAdHelper(this, integer1 -> handleDialogCallback(integer1));
                callbackDialog.preUnlock();
            }
        }
    }

    private void submitIfLoggedIn() {
        if (isLoggedIn()) {
            submitReplace();
        }
    }

    /**
     * Login is judged only by whether a User object is stored under the "user" preference key.
     */
    private boolean isLoggedIn() {
        return (User) PrefsStore.getInstance().getObject("user",
                User.class) != null;
    }

    private void checkOrderStatus() {
        // Starts the order flow for this function's order source; its result arrives in
        // handleOrderResult.
        new OrderNavigator(this, EnumOrderFrom.魔法换装.getValue(), integer -> handleOrderResult(integer)).start();
    }

    private void openPhotoSelector() {
        Intent intent = new Intent(this, LocalPhotoNewSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1); //只能选择一张
        // Request code 258 is matched in onActivityResult to pick up the chosen photo.
        startActivityForResult(intent, 258);
    }

    /**
     * While the reward-dialog preference flag is unset, a RewardAdDialog is shown first and the ad
     * plays only on confirm; once the flag is set, the ad plays directly. Nothing plays if no
     * helper has been created yet, and any throwable is printed rather than rethrown.
     */
    private void showRewardAd() {
        try {
            NativeLog.debug("kira", TAG + " -> showAdTip");
            NativeLog.debug("kira", TAG + " -> showAdTip");

            if (!PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                String realStyleName = EnumAIAbilityType.魔法换装.getLabel();
                RewardAdDialog dialog = new RewardAdDialog(this, realStyleName, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (callbackDialog != null) {
                            callbackDialog.showRewardAd();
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
                if (callbackDialog != null) {
                    callbackDialog.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped when the activity is finishing. Confirming restarts the order check, and styleInfo
     * must be non-null here because its ids are read when the dialog is built.
     */
    private void showOnlyVipNotice() {
        if (!isFinishing()) {
            //需要订购vip
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    // 跳转订购
                    checkOrderStatus();
                }

                @Override
                public void cancel() {
                }
            }, styleInfo.getAbilityId(), styleInfo.getId());
            dialog.show();
        }
    }

    /**
     * Keeps the button dimmed until both paths are set, matching the checks in onClick.
     */
    private void updateSubmitButton() {
        if (peoplePhotoPath == null || clothesPhotoPath == null) {
            mTvUse.setBackgroundResource(R.drawable.shape_black_trans_3_radius_22);
            mTvUse.setTextColor(getResources().getColor(R.color.white_translate_70));
        } else {
            mTvUse.setBackgroundResource(R.drawable.shape_black_radius_22);
            mTvUse.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
        }
    }

    /**
     * Shows the loading dialog before the request. Upload failure, showResult or hideLoading
     * dismisses it later.
     */
    private void submitReplace() {
        showLoading();
        if (mPresenter != null) {
            mPresenter.requestUploadInfo(2);
        }
    }

    /**
     * Builds the component with a module created from this activity, then injects the presenter
     * into it.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FreeClothesComponentImpl.builder()
                .appComponent(appComponent)
                .freeClothesModule(new FreeClothesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            // If the extra is missing, styleInfo becomes null and the toString call throws. The
            // exception is only printed, so later code that reads styleInfo depends on the extra
            // being present.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
            NativeLog.debug("kira", TAG + " -> mAiAbilityStyleInfo : " + styleInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when at least one upload info came back and both paths are set. Each entry
     * configures the shared uploader and then starts its upload: index 0 sends the person photo
     * and every later index sends the clothes photo. Example: with two entries, the second success
     * raises uploadedCount to 2, which equals the list size. submitImage then receives entry 0's
     * media id and entry 1's media id.
     */
    @Override
    public void showUploadInfos(List<UploadInfo> uploadInfos) {
        if (uploadInfos != null && uploadInfos.size() > 0 && peoplePhotoPath != null && clothesPhotoPath != null) {
            uploadedCount = 0;
            for (int i = 0; i < uploadInfos.size(); i++) {
                OssUploader.getInstance().init(uploadInfos.get(i).getEndpoint(), uploadInfos.get(i).getAccessKeyId(),
                        uploadInfos.get(i).getAccessKeySecret(), uploadInfos.get(i).getSecurityToken(),
                        uploadInfos.get(i).getBucketName(), uploadInfos.get(i).getObjectName());
                String path;
                if (i == 0) {
                    path = peoplePhotoPath;
                } else {
                    path = clothesPhotoPath;
                }
                OssUploader.getInstance().upload(path, new UploadListener() {
                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onFailure() {
                        // A failed upload reports a request error and closes the dialog. The
                        // counter is not advanced, so with that entry missing the count cannot
                        // reach the list size and nothing is submitted.
                        GuideLogger.getInstance().showToast(getString(R.string.request_error));
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            mediaId = uploadInfos.get(0).getMediaId();
                            uploadedCount++;
                            NativeLog.debug("kira", TAG + " -> onSuccess : " + uploadedCount);
                            if (mPresenter != null) {
                                // Uses >= so submission fires as soon as the count reaches the
                                // list size. Exceptions in this block are caught and printed.
                                if (uploadedCount >= uploadInfos.size()) {
                                    mPresenter.submitImage(mediaId, styleInfo.getId(), styleInfo.getAbilityId(),
                                            uploadInfos.get(1).getMediaId());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }

    }

    @Override
    public void showResult(int code, String msg, String resultUrl) {
        // The loading dialog is closed on both outcomes. Code 1 opens the waiting screen with the
        // style's ids, type and name, the returned url and the uploaded media id; any other code
        // shows msg as a toast.
        hideLoadingDialog();
        if (code == 1) {
            Intent intent = new Intent(this, AiWaitingActivity.class);
            intent.putExtra("data_id", styleInfo.getAbilityId());
            intent.putExtra("data_style_id", styleInfo.getId());
            intent.putExtra("data_category_id", styleInfo.getCategoryId());
            intent.putExtra("data_type", styleInfo.getType());
            intent.putExtra("data_title", styleInfo.getStyleName());
            intent.putExtra("data_request", resultUrl);
            intent.putExtra("data_media_id", mediaId);
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(msg);
        }
    }

    @Override
    public void hideLoading() {
        NativeLog.debug("kira", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoadingDialog();
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_free_clothes;
    }

    @Override
    public void onError(Throwable t) {
        FreeClothesContractView.super.onError(t);
    }

    /**
     * runOnUiThread lets this be called from any thread, and any throwable is only printed.
     */
    public void hideLoadingDialog() {
        try {
            runOnUiThread(() -> dismissLoading());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the held dialog if there is one. dismissLoading drops it, so the next call creates a
     * fresh one. Nothing is shown once the activity is finishing.
     */
    public void showLoading() {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingCenterDialog(this, getString(R.string.photo_checking));
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * For request 258, the first selected path goes to the person or clothes slot according to
     * uploadType, is loaded rounded into its image with the tip icon revealed, and the button
     * state is refreshed. Cancelled or empty picks change nothing. Request 261 starts a web-pay
     * status query for the title held in the session.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 258) {
                if (resultCode == RESULT_OK && data != null) {
                    selectedPhotoList = data.getStringArrayListExtra("widget_select_photo_list");
                    if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                        NativeLog.debug("kira", TAG + " -> select photo : " + selectedPhotoList.get(0));
                        if (uploadType == 1) {
                            peoplePhotoPath = selectedPhotoList.get(0);
                            GlideLoader.loadRounded(mIvUploadPeople,
                                    peoplePhotoPath, 7);
                            mIvUploadTip1.setVisibility(View.VISIBLE);
                        } else if (uploadType == 2) {
                            clothesPhotoPath = selectedPhotoList.get(0);
                            GlideLoader.loadRounded(mIvUploadClothes,
                                    clothesPhotoPath, 7);
                            mIvUploadTip2.setVisibility(View.VISIBLE);
                        }
                        // Runs on every pick, including a clothes pick, so the session query holds
                        // null if only clothes have been chosen.
                        UserSession.getInstance().setQuery(peoplePhotoPath);
                        updateSubmitButton();
                    }
                }
            } else if (requestCode == 261) {
                String packageName = UserSession.getInstance().getTitle();
                WebPayManager pay = new WebPayManager(packageName,
                        EnumOrderFrom.魔法换装.getValue(), this, integer -> handlePayStatus(integer));
                pay.startLoadingThenQuery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every status other than 取消 and 强制签约 posts a successful order event for this order source,
     * which onEventMainThread(OrderEvent) turns into a submission.
     */
    private static void handlePayStatus(Integer integer) {
        if (integer != EnumWebPayStatus.取消.getCode()
                && integer != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.魔法换装.getValue()));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The use button checks the person photo before the clothes photo, so with neither picked only
     * the person notice appears. With both picked, it logs a click with the style's ids and starts
     * the notice-and-order flow.
     */
    @OnClick({R.id.iv_upload_people, R.id.iv_upload_clothes, R.id.tv_use, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_upload_people:
                uploadType = 1;
                openPhotoSelector();
                break;
            case R.id.iv_upload_clothes:
                uploadType = 2;
                openPhotoSelector();
                break;
            case R.id.tv_use:
                if (peoplePhotoPath == null) {
                    GuideLogger.getInstance().showToast(getString(R.string.upload_people_notice));
                    return;
                }
                if (clothesPhotoPath == null) {
                    GuideLogger.getInstance().showToast(getString(R.string.upload_clothes_notice));
                    return;
                }
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "launch_ability")
                        .buildProperties("ability_id", styleInfo.getAbilityId())
                        .buildProperties("ability_style_id", styleInfo.getId()));
                showAiUseNotice();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When _u30e._̍ returns false for this activity, the process is terminated.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onEventMainThread(EventMessage message) {
        if (message != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent != null) {
            try {
                if (orderEvent.getOrderFrom() == EnumOrderFrom.魔法换装.getValue() && UserSession.getInstance().getCurrentActivity() != null
                        && UserSession.getInstance().getCurrentActivity() instanceof FreeClothesActivity
                ) {
                    if (orderEvent.isSuccess()) {
                        submitReplace();
                    } else {
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.魔法换装.getValue())) {
                            showOnlyVipNotice();
                        } else if (isLoggedIn()) {
                            callbackDialog = new RewardAdHelper(this, integer -> handleEventCallback
                                    (integer));
                            callbackDialog.preUnlock();
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }
}
