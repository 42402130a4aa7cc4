/*
 * Shows one AI photo style as a large preview above a horizontal strip of related styles, and runs
 * the flow from a "produce" tap to submitting a face image for generation. getIntentData reads the
 * title, ability id and an optional preselected style, then asks the presenter for the style list,
 * which showAbilityStyles puts into the strip and uses to choose the preview. A produce tap may
 * pass through a one-time usage notice, then OrderNavigator; an approved order leads to
 * requestOrder, and showUserFaces either submits a saved face or opens a photo source dialog. A
 * picked or captured photo goes through FileDownloader, upload credentials and an OSS upload
 * before submitImg, and onSubmitResult opens a waiting or result screen depending on a service
 * config value. The fields styleInfo, imagePath, originUrl and mediaId carry state between these
 * asynchronous steps.
 */
package com.android.photo.xjxx.app.photography.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.adapter.PhotoSubAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.entity.UserFace;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.photography.result.PhotographyResultActivity;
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
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import util.ClickThrottle;

import analytics.ActionLogger;


import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import photodetail.PhotographyDetailModule;
import photodetail.PhotographyDetailView;

import reward.RewardAdHelper;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;


import event.EventMessage;
import event.OrderEvent;
import event.RefreshEvent;

import java.util.ArrayList;
import java.util.List;
import org.simple.eventbus.EventBus;
import com.jess.arms.di.component.AppComponent;

/**
 * Implements PhotographyDetailView so the presenter can report each asynchronous result back
 * through the show and on callbacks below.
 */
public class PhotographyDetailActivity extends BaseActivity<PhotographyDetailPresenter> implements PhotographyDetailView {

    public static final String TAG = "PhotographyDetailActivity";
    @BindView(R.id.iv_image_preview)
    ImageView mIvImagePreview;
    @BindView(R.id.rv_style)
    RecyclerView mRvStyle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private String title;
    /**
     * Ability id from the "data_id" extra, 0 when the extra is absent; it is only used for the
     * style list query.
     */
    private int id;
    /**
     * Currently selected style; it may be null until showAbilityStyles picks the first entry, and
     * the submit, collect and order paths read its id and ability id.
     */
    private AiAbilityStyleInfo styleInfo;
    /**
     * Created once on first use and then reused, so its listener keeps the request codes 258 and
     * 262 that onActivityResult checks.
     */
    private PhotoSourceDialog guideDialog;
    protected LoadingDialog loadingDialog;
    /**
     * Local path of the chosen or captured photo; uploadImage replaces it with the FileDownloader
     * result before the OSS upload reads it.
     */
    private String imagePath;
    /**
     * Original URL of a saved face picked in FaceSelectDialog; showUploadDialog resets it to null,
     * so onSubmitResult sends UserSession's query for a fresh upload.
     */
    private String originUrl;
    /**
     * Media id of the image last submitted, taken from the upload info or from a saved face, and
     * forwarded to the result screen.
     */
    private String mediaId;
    /**
     * Backing list handed to PhotoSubAdapter; showAbilityStyles clears and refills this same list
     * instead of assigning a new one.
     */
    private List<AiAbilityStyleInfo> styleList = new ArrayList<>();
    private PhotoSubAdapter styleAdapter;
    /**
     * Reward-ad helper created when an order does not complete; showAdTip and the reward dialog's
     * confirm read it to play the ad.
     */
    private RewardAdHelper tipPopup;

    @Override
    public void onError(Throwable throwable) {
        PhotographyDetailView.super.onError(throwable);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check returns false the process is terminated right away.
        if (!SecurityChecker._̍(this)) {
            System.exit(0);
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPhotographyDetailComponent
                .builder()
                .setAppComponent(appComponent)
                .setModule(new PhotographyDetailModule(this))
                .build()
                .injectMembers(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_photography_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The title read in getIntentData is applied only when non-empty; otherwise the layout's
        // own text stays.
        if (StringHelper.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }

        initStyleList();
    }

    /**
     * An existing dialog is reused, so the message only matters when a new dialog is created; for
     * example, a later call with "upload" text still shows the earlier "loading" text unless
     * hideLoadingDialog cleared the field. Exceptions from showing are caught and printed.
     */
    public void showLoadingDialog(String message) {
        try {
            if (!isFinishing()) {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, message);
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is nulled only after a visible dialog is dismissed; a dialog that exists but is
     * hidden is kept and shown again by the next showLoadingDialog.
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
    }

    /**
     * The loading dialog opened here stays up until showAbilityStyles hides it; with no presenter
     * no query is sent and no dialog appears.
     */
    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            title = getIntent().getStringExtra("data_title");
            id = getIntent().getIntExtra("data_id", 0);
            // Any failure here, such as the extra not being an AiAbilityStyleInfo, is caught
            // below, leaving styleInfo null and skipping the style query.
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
        NativeLog.debug("robin", TAG + " -> mTitle : " + title);
        if (mPresenter != null) {
            showLoadingDialog(getString(R.string.loading));
            mPresenter.queryAbilityList(id);
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onSubmitResult(int what, String message, String data) {
        // A value of 1 means the submission succeeded; any other value only shows the message as a
        // toast.
        if (what == 1) {
            Intent intent;
            String value = UserSession.getInstance().getServiceConfig("photo_detail_model");
            //1：等待页与结果页分离
            if (StringHelper.isNotEmpty(value) && "1".equals(value)) {
                // The waiting screen gets only ids, type, name and the raw request data, while the
                // result screen below gets the whole style plus the face's media id and URL.
                intent = new Intent(this, AiWaitingActivity.class);
                intent.putExtra("data_id", styleInfo.getAbilityId());
                intent.putExtra("data_style_id", styleInfo.getId());
                intent.putExtra("data_type", styleInfo.getType());
                intent.putExtra("data_title", styleInfo.getStyleName());
                intent.putExtra("data_request", data);
            } else {
                intent = new Intent(this, PhotographyResultActivity.class);
                intent.putExtra("data", styleInfo);
                // For a freshly uploaded photo originUrl is null, so UserSession's query string is
                // sent in its place; a saved face sends its own original URL.
                intent.putExtra("data_origin_url", originUrl == null ? UserSession.getInstance().getQuery() : originUrl);
                intent.putExtra("data_request", data);
                intent.putExtra("data_media_id", mediaId);
            }
            startActivity(intent);
        } else {
            GuideLogger.getInstance().showToast(message);
        }
    }

    /**
     * Produce does nothing without a selected style; collect logs only when a style exists but
     * still sends or defers the favorite request.
     */
    @OnClick({R.id.iv_back, R.id.tv_produce, R.id.tv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_produce:
                if (styleInfo != null) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "launch_ability")
                            .buildProperties("ability_id", styleInfo.getAbilityId())
                            .buildProperties("ability_style_id", styleInfo.getId()));
                    onProduceClick();
                }
                break;
            case R.id.tv_collect:
                if (styleInfo != null) {
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "ability_favorite")
                            .buildProperties("ability_id", styleInfo.getAbilityId())
                            .buildProperties("ability_style_id", styleInfo.getId()));
                }
                // A logged-in user collects at once; otherwise the login helper runs collectStyle
                // afterwards, which checks the stored user again and shows a failure toast if
                // there is still none.
                if (isLoggedIn()) {
                    collectStyleRequest();
                    return;
                }
                new UserLoginHelper(this, () -> collectStyle()).show();
                break;
        }
    }

    /**
     * Called when an item in the style strip is tapped; later produce and collect actions use the
     * tapped style, and the preview is reloaded with a corner radius of 16.
     */
    private void selectStyle(AiAbilityStyleInfo aiAbilityStyleInfo, int position) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                .buildProperties("click_location", "change_portrait")
                .buildProperties("ability_id", aiAbilityStyleInfo.getAbilityId())
                .buildProperties("ability_style_id", aiAbilityStyleInfo.getId()));
        styleInfo = aiAbilityStyleInfo;
        if (mIvImagePreview != null) {
            GlideLoader.loadRounded(mIvImagePreview, aiAbilityStyleInfo.getCoverUrl(), 16);
        }
    }

    private void collectStyle() {
        if (isLoggedIn()) {
            collectStyleRequest();
        } else {
            GuideLogger.getInstance().showToast(getString(R.string.collect_save_failed));
        }
    }

    /**
     * Both download outcomes continue to submitAfterUpload: on success the returned path replaces
     * imagePath, on error the previous path is kept. The upload text dialog stays open until the
     * auth or upload result hides it.
     */
    private void uploadImage() {
        showLoadingDialog(getString(R.string.upload));
        FileDownloader.getInstance().download(this, imagePath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                imagePath = result;
                submitAfterUpload(PhotographyDetailActivity.this);
            }

            @Override
            public void onError(String message) {
                submitAfterUpload(PhotographyDetailActivity.this);
            }
        });
    }

    /**
     * The credentials come back asynchronously through showUploadInfo on success or onAuthFailed
     * on failure.
     */
    private void submitAiImage() {
        NativeLog.debug("robin", " -> submitAiImg");
        if (mPresenter != null) {
            mPresenter.getUploadImageAuth();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 258 is the gallery picker and 262 the camera, both started by guideDialog; 261 is
        // handled whatever its result code and polls the payment of the order number stored as
        // UserSession's title.
        if (requestCode == 258) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Only the first path is used, which matches the picker being opened with a
                    // limit of one image.
                    List<String> path = data.getStringArrayListExtra("widget_select_photo_list");
                    if (path != null && path.size() > 0) {
                        NativeLog.debug("robin", TAG + " -> select photo : " + path.get(0));
                        imagePath = path.get(0);
                        uploadImage();
                    }
                }
            }
        } else if (requestCode == 262) {
            if (resultCode == Activity.RESULT_OK) {
                imagePath = CameraPermissions.getInstance().getPhotoPath(this);
                uploadImage();
            }
        } else if (requestCode == 261) {
            String orderNo = UserSession.getInstance().getTitle();
            // WebPayManager reports the final payment status to postOrderEvent.
            new WebPayManager(orderNo, EnumOrderFrom.AI写真.getValue(), this, PhotographyDetailActivity::postOrderEvent).startLoadingThenQuery();
        }
    }

    /**
     * Cancelled and forced-signing statuses post nothing; any other status posts a successful AI写真
     * OrderEvent, which the subscriber below turns into requestOrder.
     */
    private static void postOrderEvent(Integer status) {
        if (status == EnumWebPayStatus.取消.getCode() || status == EnumWebPayStatus.强制签约.getCode()) {
        } else {
            EventBus.getDefault().post(new OrderEvent(true, EnumOrderFrom.AI写真.getValue()));
        }
    }

    private void collectStyleRequest() {
        // The toast appears before the request and even when the request cannot be sent for lack
        // of a presenter or style.
        GuideLogger.getInstance().showToast(getString(R.string.collect_save_tip));
        if (mPresenter != null && styleInfo != null) {
            mPresenter.collectFavorite(styleInfo.getAbilityId(), styleInfo.getId());
        }
    }

    /**
     * Login is judged only by whether a User object is stored under "user" in PrefsStore.
     */
    private boolean isLoggedIn() {
        return PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Acts only on AI写真 orders and only while UserSession reports this activity as the current
     * one. Success calls requestOrder after 50 ms; failure shows the VIP notice when that function
     * is enabled, otherwise a logged-in user gets a reward-ad helper, and its callback may show
     * the ad prompt or continue.
     */
    @Subscriber
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent != null) {
            try {
                if (orderEvent.getOrderFrom() == EnumOrderFrom.AI写真.getValue()) {
                    if (UserSession.getInstance().getCurrentActivity() != null) {
                        if (UserSession.getInstance().getCurrentActivity() instanceof PhotographyDetailActivity) {
                            if (orderEvent.isSuccess()) {
                                AppExecutors.runDelayed(this::requestOrder, 50);
                            } else {
                                if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI写真.getValue())) {
                                    showVipNotice();
                                    return;
                                }
                                if (isLoggedIn()) {
                                    tipPopup = new RewardAdHelper(this, this::handleRewardCallback);
                                    tipPopup.preUnlock();
                                }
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
     * 处理奖励回调
     *
     * @param type 回调类型
     */
    private void handleRewardCallback(Integer type) {
        // ShowAdTip asks for the ad prompt, and HandleClick continues to generation; any other
        // type is ignored.
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            requestOrder();
        }
    }

    /**
     * Runs after the login started in handleOrderResult; if the login did not succeed nothing
     * happens.
     */
    private void retryAfterLogin() {
        produceIfLoggedIn();
    }

    /**
     * 处理Dialog回调
     *
     * @param type 回调类型
     */
    private void handleDialogCallback(Integer type) {
        if (type == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (type == EnumSetCallBackType.HandleClick.getValue()) {
            requestOrder();
        }
    }

    /**
     * 处理订单结果
     *
     * @param resultCode 结果码
     */
    private void handleOrderResult(Integer resultCode) {
        if (resultCode == EnumOrderResult.直接设置.getValue()) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::retryAfterLogin).show();
            } else {
                requestOrder();
            }
            return;
        }

        if (resultCode == EnumOrderResult.订购成功.getValue()) {
            requestOrder();
            return;
        }

        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.AI写真.getValue())) {
            showVipNotice();
            return;
        }

        if (isLoggedIn()) {
            tipPopup = new RewardAdHelper(this, this::handleDialogCallback);
            tipPopup.preUnlock();
        }
    }

    /**
     * 如果已登录则生产
     */
    private void produceIfLoggedIn() {
        if (isLoggedIn()) {
            requestOrder();
        }
    }

    /**
     * Generation starts by fetching the user's saved faces; the answer arrives in showUserFaces.
     */
    private void requestOrder() {
        if (mPresenter != null){
            mPresenter.queryUserFace();
        }
    }

    /**
     * Needs a selected style, whose ids are handed to the dialog; those ids are fixed when the
     * dialog is first built.
     */
    private void showUploadDialog() {
        if (!isFinishing() && styleInfo != null) {
            originUrl = null;
            if (guideDialog == null) {
                guideDialog = new PhotoSourceDialog(this, getString(R.string.upload_headshot), R.drawable.icon_photo_error_sample_glasses, getString(R.string.photo_select_error_sample_glasses), styleInfo.getAbilityId(), styleInfo.getId(), new PhotoSourceDialog.PhotoSourceListener() {
                    @Override
                    public void onSelectPicture() {
                        Intent intent = new Intent(PhotographyDetailActivity.this, LocalPhotoNewSelectActivity.class);
                        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
                        startActivityForResult(intent, 258);
                    }

                    @Override
                    public void onTakePhoto() {
                        CameraPermissions.getInstance().openCamera(PhotographyDetailActivity.this, 262);
                    }
                });
            }
            if (!guideDialog.isShowing()) {
                guideDialog.show();
            }
        }
    }

    /**
     * The adapter starts with the still-empty styleList; showAbilityStyles fills it later and
     * checks the adapter for null in case it runs before this setup.
     */
    private void initStyleList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvStyle.setLayoutManager(linearLayoutManager);
        mRvStyle.setHasFixedSize(true);
        mRvStyle.setNestedScrollingEnabled(false);
        styleAdapter = new PhotoSubAdapter(this, styleList);
        styleAdapter.setOnSubStyleClickListener((aiAbilityStyleInfo, position) -> {
            selectStyle(aiAbilityStyleInfo, position);
        });
        mRvStyle.setAdapter(styleAdapter);
    }

    /**
     * The first time, while "sp_has_shown_reward_dialog" is false, an explanatory dialog is shown
     * and its confirm plays the ad; once the flag is true the ad is played directly.
     */
    private void showAdTip() {
        try {
            NativeLog.debug("robin", TAG + " -> showAdTip");
            NativeLog.debug("robin", TAG + " -> showAdTip");
            boolean has = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!has) {
                String name;
                // The 证件照 type gets its own label, and every other type uses the AI写真 label; a
                // null styleInfo throws and is caught below.
                if (styleInfo.getType() == EnumAIAbilityType.证件照.getValue()) {
                    name = EnumAIAbilityType.证件照.getLabel();
                } else {
                    name = EnumAIAbilityType.AI写真.getLabel();
                }
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, name, new ActionCallback() {
                    @Override
                    public void onConfirm() {
                        if (getTipPopup(PhotographyDetailActivity.this) != null) {
                            getTipPopup(PhotographyDetailActivity.this).showRewardAd();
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
                if (tipPopup != null) {
                    tipPopup.showRewardAd();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showOrderDialog() {
        // Repeated taps within 1000 ms are dropped so only one order flow opens.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }
        new OrderNavigator(this, EnumOrderFrom.AI写真.getValue(), this::handleOrderResult).start();
    }

    /**
     * 获取样式信息
     *
     * @param aiPortraitDetailActivity 界面实例
     * @return 样式信息
     */
    static AiAbilityStyleInfo getStyleInfo(PhotographyDetailActivity aiPortraitDetailActivity) {
        return aiPortraitDetailActivity.styleInfo;
    }

    /**
     * 获取提示弹窗
     *
     * @param aiPortraitDetailActivity 界面实例
     * @return 提示弹窗
     */
    static RewardAdHelper getTipPopup(PhotographyDetailActivity aiPortraitDetailActivity) {
        return aiPortraitDetailActivity.tipPopup;
    }

    /**
     * 设置图片路径
     *
     * @param aiPortraitDetailActivity 界面实例
     * @param path                     图片路径
     */
    static void setImagePath(PhotographyDetailActivity aiPortraitDetailActivity, String path) {
        aiPortraitDetailActivity.imagePath = path;
    }

    /**
     * 设置媒体ID
     *
     * @param aiPortraitDetailActivity 界面实例
     * @param mediaId                  媒体ID
     */
    static void setMediaId(PhotographyDetailActivity aiPortraitDetailActivity, String mediaId) {
        aiPortraitDetailActivity.mediaId = mediaId;
    }

    /**
     * 设置原始URL
     *
     * @param aiPortraitDetailActivity 界面实例
     * @param url                      原始URL
     */
    static void setOriginUrl(PhotographyDetailActivity aiPortraitDetailActivity, String url) {
        aiPortraitDetailActivity.originUrl = url;
    }

    /**
     * 上传后提交
     *
     * @param aiPortraitDetailActivity 界面实例
     */
    static void submitAfterUpload(PhotographyDetailActivity aiPortraitDetailActivity) {
        aiPortraitDetailActivity.submitAiImage();
    }

    /**
     * 显示VIP提示
     */
    private void showVipNotice() {
        if (!isFinishing()) {
            new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    showOrderDialog();
                }

                @Override
                public void cancel() {
                }
            }, styleInfo.getAbilityId(), styleInfo.getId()).show();
        }
    }

    /**
     * 生产按钮点击处理
     */
    private void onProduceClick() {
        // The notice appears only for a "verified" user who has not confirmed it yet; confirming
        // stores the flag so later taps skip it, while cancelling leaves the flag unset, so the
        // notice shows again next time.
        boolean confirmed = PrefsStore.getInstance().getBoolean("sp_has_shown_use_ai_notice_dialog", false);
        boolean verified = PrefsStore.getInstance().getBoolean("verified");
        if (!confirmed && verified && !isFinishing()) {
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
     * 隐藏加载对话框
     */
    public void hideLoadingOnUi() {
        try {
            runOnUiThread(this::hideLoadingDialog);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAuthFailed() {
        NativeLog.debug("robin", TAG + " -> getAuthFailed");
        GuideLogger.getInstance().showToast(getString(R.string.request_error));
        hideLoadingOnUi();
    }

    @Override
    public void showUploadInfo(UploadInfo info) {
        NativeLog.debug("robin", TAG + " -> getImageAuthSuccess : " + info.getMediaId());

        if (StringHelper.isNotEmpty(imagePath)) {
            // The uploader is set up again for each upload with the endpoint, temporary
            // credentials, bucket and object name from this response.
            OssUploader.getInstance().init(info.getEndpoint(), info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken(), info.getBucketName(), info.getObjectName());
            OssUploader.getInstance().upload(imagePath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("robin", TAG + " -> onSuccess : ");
                        hideLoadingOnUi();
                        // The media id is stored before submitting so onSubmitResult can pass it
                        // to the result screen; the style is read now, so a style tapped during
                        // the upload is the one submitted.
                        if (mPresenter != null && getStyleInfo(PhotographyDetailActivity.this) != null) {
                            setMediaId(PhotographyDetailActivity.this, info.getMediaId());
                            mPresenter.submitImg(info.getMediaId(), getStyleInfo(PhotographyDetailActivity.this).getId(), getStyleInfo(PhotographyDetailActivity.this).getAbilityId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoadingOnUi();
                }

                @Override
                public void onProgress(int progress) {
                    // Values outside 1 to 100 are ignored; for example, 37 makes the dialog show
                    // the uploading text followed by "37%".
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> updateProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                private void updateProgress(int progress) {
                    // The dialog may already have been hidden and its field nulled by an earlier
                    // success or failure, so late progress updates are dropped.
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public void showErrorCode(int code) {
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Subscriber
    public void onEventMainThread(EventMessage eventMessage) {
        if (eventMessage != null && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    public void showAbilityStyles(List<AiAbilityStyleInfo> data) {
        hideLoadingOnUi();
        if (data != null && data.size() > 0) {
            styleList.clear();
            styleList.addAll(data);
            if (styleInfo != null) {
                GlideLoader.loadRounded(mIvImagePreview, styleInfo.getCoverUrl(), 16);
                for (int i = 0; i < styleList.size(); i++) {
                    if (styleInfo.getId() == styleList.get(i).getId()) {
                        if (styleAdapter != null && mRvStyle != null) {
                            styleAdapter.setData(styleList, i);
                            mRvStyle.scrollToPosition(i);
                        }
                    }
                }
            } else {
                styleInfo = data.get(0);
                GlideLoader.loadRounded(mIvImagePreview, styleInfo.getCoverUrl(), 16);
                if (styleAdapter != null) {
                    styleAdapter.setData(styleList, 0);
                }
            }
        }
    }

    @Override
    public void showUserFaces(List<UserFace> faces) {
        // A non-empty list opens the face picker; an empty or null list goes straight to the photo
        // source dialog.
        if (faces != null && faces.size() > 0) {
            FaceSelectDialog faceSelectDialog = new FaceSelectDialog(this, faces, new FaceSelectDialog.FaceSelectListener() {
                @Override
                public void onUpload() {
                    showUploadDialog();
                }

                @Override
                public void onSubmit(UserFace userFace) {
                    if (mPresenter != null && getStyleInfo(PhotographyDetailActivity.this) != null) {
                        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                                .buildProperties("click_location", "use_face_generate")
                                .buildProperties("ability_id", getStyleInfo(PhotographyDetailActivity.this).getAbilityId())
                                .buildProperties("ability_style_id", getStyleInfo(PhotographyDetailActivity.this).getId()));
                        // A saved face supplies both the media id and the original URL, so the
                        // result screen gets that URL instead of UserSession's query.
                        setMediaId(PhotographyDetailActivity.this, userFace.getMediaId());
                        setOriginUrl(PhotographyDetailActivity.this, userFace.getOriginalUrl());
                        mPresenter.submitImg(userFace.getMediaId(), getStyleInfo(PhotographyDetailActivity.this).getId(), getStyleInfo(PhotographyDetailActivity.this).getAbilityId());
                    }
                }

                @Override
                public void onFaceRemoved(UserFace removedFace) {
                    if (mPresenter != null) {
                        // The removal is only sent to the presenter; this activity keeps no copy
                        // of the face list.
                        mPresenter.deleteUserFace(removedFace.getId());
                    }
                }
            });
            faceSelectDialog.show();
        } else {
            showUploadDialog();
        }
    }
}
