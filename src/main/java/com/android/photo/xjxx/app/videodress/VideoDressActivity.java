/*
 * Screen for the video dress feature: the user picks one photo and a dress style, then chooses an
 * action, and the photo is uploaded and submitted for generation. initData asks the presenter for
 * styles and abilities, and the results land in the adapter and styleList. A produce tap opens
 * DressActionSelectDialog, then checkAdAndProduce runs OrderNavigator, and handleOrderResult
 * uploads at once, asks for login, shows a VIP notice or starts a reward ad. uploadPhoto chains
 * FileDownloader, upload credentials, OssUploader and submitAiAbility, after which a countdown
 * polls queryImgResult until showVideoResult ends it. photoPath, selectedStyle, pendingStyle,
 * dataId and pendingDialog are shared by all these callbacks, and an OrderEvent from the bus
 * re-enters the same flow.
 */
package com.android.photo.xjxx.app.videodress;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import callback.ActionCallback;
import callback.ResultCallback;
import callback.UploadListener;

import util.ClickThrottle;

import com.android.photo.xjxx.adapter.VideoDressAdapter;
import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.entity.SubmitImg;
import com.android.photo.xjxx.api.model.entity.UploadInfo;
import com.android.photo.xjxx.api.model.entity.User;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.select.select.selectnew.LocalPhotoNewSelectActivity;
import com.android.photo.xjxx.enums.EnumOrderFrom;
import com.android.photo.xjxx.enums.EnumOrderResult;
import com.android.photo.xjxx.enums.EnumSetCallBackType;
import com.android.photo.xjxx.enums.EnumWebPayStatus;
import com.android.photo.xjxx.widget.DressActionSelectDialog;
import com.android.photo.xjxx.widget.HackGridLayoutManager;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.OnlyVipNoticeDialog;
import com.android.photo.xjxx.widget.RewardAdDialog;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.common.UserSession;

import videodress.di.VideoDressModule;
import videodress.di.VideoDressView;

import event.EventMessage;
import event.OrderEvent;


import np._u30e;

import app.orderflow.OrderNavigator;

import reward.RewardAdHelper;

import app.support.CountdownTimer;
import app.support.FileDownloader;
import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import support.OssUploader;
import app.support.PrefsStore;
import app.support.StringHelper;

import analytics.ActionLogger;

import user.di.UserLoginHelper;

import torbetia.VipFunctionConfig;

import app.pay.webpay.WebPayManager;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

public class VideoDressActivity extends BaseActivity<VideoDressPresenter> implements VideoDressView {

    @BindView(R.id.appbar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.card_dress)
    CardView mCardDress;
    @BindView(R.id.iv_dress)
    ImageView mIvDress;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.rv_dress)
    RecyclerView mRvDressStyle;
    @BindView(R.id.tv_replace)
    TextView mTvReplace;
    @BindView(R.id.tv_produce)
    TextView mTvProduce;
    @BindView(R.id.rl_photo)
    RelativeLayout mPhotoLayout;

    protected LoadingDialog loadingDialog;

    private VideoDressAdapter dressAdapter;

    private List<AiAbilityStyleInfo> styleList;
    private AiAbilityStyleInfo selectedStyle;
    private AiAbilityStyleInfo pendingStyle;
    private int dataId;

    private String photoPath;
    private ArrayList<String> selectedPhotoPaths;

    private RewardAdHelper pendingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When _u30e._̍ returns false, the process is ended with System.exit(0) right after the
        // base setup.
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_dress_video;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        VideoDressComponent.builder()
                .appComponent(appComponent)
                .module(new VideoDressModule(this))
                .build()
                .inject(this);

    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
        // dataId falls back to 134 when the intent lacks data_id. It feeds queryDressStyleList,
        // submitAiAbility and the making-tip and VIP dialogs.
        dataId = getIntent().getIntExtra("data_id", 134);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // mPresenter is only set if setupActivityComponent injected it, so every presenter call in
        // this class is guarded against null.
        if (mPresenter != null) {
            mPresenter.queryDressStyleList(dataId);
            mPresenter.queryDefaultAbilityList();
        }

        // Passing 1f as alpha makes onAppBarOffsetChanged ignore offsets while the bar is within
        // 4% of fully expanded.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) ->
                onAppBarOffsetChanged(1f, appBarLayout, verticalOffset));

    }

    /**
     * Scales the photo area between the guideview.DensityUtil.dp2px values for 144 and 272 as the app bar
     * collapses. It is skipped while a style is selected, because selection pins the area at the
     * 144 value.
     */
    private void onAppBarOffsetChanged(float alpha, AppBarLayout appBarLayout, int verticalOffset) {
        try {
            if (selectedStyle != null) {
                return;
            }

            int maxScroll = appBarLayout.getTotalScrollRange();
            // Example: with a scroll range of 400 and an offset of -200, percentage is 0.5. At a
            // density of 2, minHeight 288 and maxHeight 544 then give a height of 416.
            float percentage = 1.0F - (float) Math.abs(verticalOffset) / maxScroll;
            // Fully expanded gives percentage 1, so |1 - 1| < 0.04 returns early. Changes start
            // only once percentage drops below 0.96.
            if (Math.abs(percentage - alpha) < 0.04) {
                return;
            }

            int minHeight = guideview.DensityUtil.dp2px(this, 144.0F);
            int maxHeight = guideview.DensityUtil.dp2px(this, 272.0F);

            mPhotoLayout.getLayoutParams().height = (int) (minHeight + (maxHeight - minHeight) * percentage);
            mPhotoLayout.requestLayout();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showAbilities(List<AiAbilityStyleInfo> styles) {
        // styleList is what the action dialog offers. The produce tap refuses to open that dialog
        // while this list is null or empty.
        styleList = styles;
    }

    @Override
    public void showStyles(List<AiAbilityStyleInfo> styles) {
        NativeLog.debug("flow", TAG + "dress list: " + new Gson().toJson(styles));
        // A null or empty list leaves the adapter's current items in place. The Gson log runs
        // before this check, so a null list is logged as "null".
        if (dressAdapter != null && styles != null && !styles.isEmpty()) {
            dressAdapter.setStyles(styles);
        }
    }

    public void showLoadingDialog(String message) {
        try {
            if (!isFinishing()) {
                // An existing dialog is reused as is, so a second call keeps the first message
                // until hideLoadingDialog clears the field.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(this, message);
                }
                loadingDialog.show();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        try {
            if (!isFinishing()) {
                runOnUiThread(() -> {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                        // Clearing the field lets the next showLoadingDialog build a dialog with
                        // its own message. Progress and checking updates test for null, so they do
                        // nothing once it is gone.
                        loadingDialog = null;
                    }
                });
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new HackGridLayoutManager(this, 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRvDressStyle.setLayoutManager(layoutManager);

        mRvDressStyle.setNestedScrollingEnabled(false);
        mRvDressStyle.setHasFixedSize(true);

        dressAdapter = new VideoDressAdapter(this, new ArrayList<>());
        mRvDressStyle.setAdapter(dressAdapter);
        // The adapter starts empty; showStyles fills it once the presenter answers.
        dressAdapter.setOnItemClickListener((info, position) -> onAbilityStyleSelected(info, position));
    }

    private void onAbilityStyleSelected(AiAbilityStyleInfo info, int pos) {
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", info.getAbilityId()).buildProperties("ability_style_id", info.getId()));
        mAppBarLayout.setExpanded(false, true);
        mIvAdd.setVisibility(View.VISIBLE);
        mCardDress.setVisibility(View.VISIBLE);
        // The cover URL wins over the converted URL. If both are empty, the previously shown image
        // stays.
        if (StringHelper.isNotEmpty(info.getCoverUrl())) {
            GlideLoader.loadWithOptions(mIvDress, info.getCoverUrl(), new RequestOptions().centerCrop());
        } else if (StringHelper.isNotEmpty(info.getConvertedUrl())) {
            GlideLoader.loadWithOptions(mIvDress, info.getConvertedUrl(), new RequestOptions().centerCrop());
        }

        // A non-null selectedStyle makes onAppBarOffsetChanged return early, so the 144 dp height
        // set next stays fixed until the style is cancelled.
        selectedStyle = info;
        mPhotoLayout.getLayoutParams().height = guideview.DensityUtil.dp2px(this, 144.0F);
        mPhotoLayout.requestLayout();
        updateProduceButton();
    }

    private void updateProduceButton() {
        // Only the button's look changes here. The tv_produce click checks photoPath and
        // selectedStyle again and shows a toast for whichever is missing.
        if (StringHelper.isNotEmpty(photoPath) && selectedStyle != null) {
            mTvProduce.setBackgroundResource(R.drawable.shape_black_radius_22);
            mTvProduce.setTextColor(getResources().getColor(com.kwad.sdk.R.color.white));
        } else {
            mTvProduce.setBackgroundResource(R.drawable.shape_ececef_radius_22);
            mTvProduce.setTextColor(getResources().getColor(R.color.color_bfbfbf));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // 258 is the request code openPhotoSelector uses. Only the first path is used, but the
            // whole list is kept so that tapping the photo area no longer reopens the picker.
            if (requestCode == 258 && resultCode == RESULT_OK) {
                if (data != null) {
                    selectedPhotoPaths = data.getStringArrayListExtra("widget_select_photo_list");
                    if (selectedPhotoPaths != null && selectedPhotoPaths.size() > 0) {
                        photoPath = selectedPhotoPaths.get(0);
                        NativeLog.debug("flow", TAG + " -> select photo : " + photoPath);
                        int width = guideview.DensityUtil.dp2px(this, 204.0F);
                        int height = guideview.DensityUtil.dp2px(this, 272.0F);
                        GlideLoader.loadWithOptions(mIvPhoto, photoPath, new RequestOptions().centerCrop().override(width, height));
                        mTvReplace.setVisibility(View.VISIBLE);
                        updateProduceButton();
                    }
                }
            } else if (requestCode == 261) {
                String mobile = UserSession.getInstance().getTitle();
                WebPayManager webPay = new WebPayManager(mobile, EnumOrderFrom.视频换装.getValue(), this, iPayStatus -> handlePayStatus(iPayStatus));
                webPay.startLoadingThenQuery();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void handlePayStatus(Integer status) {
        // Every status except cancel and forced signing produces a successful OrderEvent for this
        // feature, handed to EventBusManager.getInstance().post.
        if (status != EnumWebPayStatus.取消.getCode() && status != EnumWebPayStatus.强制签约.getCode()) {
            EventBusManager.getInstance().post(new OrderEvent(true, EnumOrderFrom.视频换装.getValue()));
        }
    }

    @OnClick({R.id.rl_photo, R.id.tv_replace, R.id.iv_cancel_dress, R.id.tv_produce})
    public void onClick(View v) {
        int id = v.getId();
        // The photo area opens the picker only while nothing has been picked; after that, only
        // tv_replace does.
        if (id == R.id.rl_photo && (selectedPhotoPaths == null || selectedPhotoPaths.isEmpty())) {
            openPhotoSelector();
        } else if (id == R.id.tv_replace) {
            openPhotoSelector();
        } else if (id == R.id.iv_cancel_dress) {
            // Clearing selectedStyle lets the app bar listener resize the photo area again, and
            // the produce button turns grey.
            mAppBarLayout.setExpanded(true, true);
            mIvAdd.setVisibility(View.GONE);
            mCardDress.setVisibility(View.GONE);
            selectedStyle = null;
            updateProduceButton();
        } else if (id == R.id.tv_produce) {
            if (StringHelper.isEmpty(photoPath)) {
                GuideLogger.getInstance().showToast(getString(R.string.select_photo_notice));
                return;
            }
            if (selectedStyle == null) {
                GuideLogger.getInstance().showToast(getString(R.string.free_clothes_sub_notice));
                return;
            }

            // Without an ability list the tap refetches it and shows an error toast. The user must
            // tap again once showAbilities has filled styleList.
            if (styleList == null || styleList.isEmpty()) {
                if (mPresenter != null) {
                    mPresenter.queryDefaultAbilityList();
                }
                GuideLogger.getInstance().showToast(getString(R.string.request_error_ex));
                return;
            }

            DressActionSelectDialog dialog = new DressActionSelectDialog(this, styleList, this::onStyleChosen);
            dialog.show();
        }
    }

    private void onStyleChosen(AiAbilityStyleInfo info) {
        // The log uses selectedStyle's ability and style ids. The dialog's pick is kept in
        // pendingStyle, whose video URL is later passed to submitAiAbility.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties("click_location", "launch_ability").buildProperties("ability_id", selectedStyle.getAbilityId()).buildProperties("ability_style_id", selectedStyle.getId()));
        pendingStyle = info;
        checkAdAndProduce();
    }

    private void openPhotoSelector() {
        Intent intent = new Intent(VideoDressActivity.this, LocalPhotoNewSelectActivity.class);
        // The picker is capped at one image and returns to onActivityResult under code 258.
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        startActivityForResult(intent, 258);
    }

    private void checkAdAndProduce() {
        // When ClickThrottle.canClick(1000) is false, the call is dropped. This covers repeated
        // taps and the VIP notice's confirm, which also routes through here.
        if (!ClickThrottle.canClick(1000)) {
            return;
        }

        new OrderNavigator(this, EnumOrderFrom.视频换装.getValue(), this::handleOrderResult).start();
    }

    private void handleOrderResult(Integer key) {
        // Branches are checked in order. For EnumOrderResult.直接设置, a saved user uploads at once;
        // otherwise login runs first, and its success re-checks the saved user before uploading.
        // For 订购成功, the photo uploads. Otherwise an enabled VIP config shows the notice, and a
        // logged-in user gets a reward ad; a logged-out user gets nothing.
        if (key == EnumOrderResult.直接设置.getValue()) {
            User user = (User) PrefsStore.getInstance().getObject("user", User.class);
            if (user == null) {
                new UserLoginHelper(this, this::onLoginSucceeded).show();
            } else {
                uploadPhoto();
            }
        } else if (key == EnumOrderResult.订购成功.getValue()) {
            uploadPhoto();
        } else if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.视频换装.getValue())) {
            showVipNotice();
        } else if (isLoggedIn()) {
            // pendingDialog is kept so that showAdTip can later call showRewardAd on the same
            // helper.
            pendingDialog = new RewardAdHelper(this, type -> handleAdCallbackAfterOrder(type));
            pendingDialog.preUnlock();
        }
    }


    private void handleAdCallbackAfterOrder(Integer key) {
        // ShowAdTip leads to the ad explanation and HandleClick to the upload; any other key is
        // ignored.
        if (key == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (key == EnumSetCallBackType.HandleClick.getValue()) {
            uploadPhoto();
        }
    }

    private void onLoginSucceeded() {
        proceedIfLoggedIn();
    }

    private boolean isLoggedIn() {
        return (User) PrefsStore.getInstance().getObject("user", User.class) != null;
    }

    private void proceedIfLoggedIn() {
        if (isLoggedIn()) {
            uploadPhoto();
        }
    }

    private void uploadPhoto() {
        showLoadingDialog(getString(R.string.upload));
        // Both outcomes ask the presenter for upload credentials. On success photoPath is replaced
        // by the returned string, and on error the old path is kept. The loading dialog shown
        // above stays up until an upload failure, a final video status or a rejected submit hides
        // it.
        FileDownloader.getInstance().download(this, photoPath, new ResultCallback<String>() {
            @Override
            public void onSuccess(String url) {
                photoPath = url;
                if (mPresenter != null) {
                    mPresenter.getUploadImageAuth();
                }
            }

            @Override
            public void onError(String ex) {
                if (mPresenter != null) {
                    mPresenter.getUploadImageAuth();
                }
            }
        });
    }

    @Override
    public void showUploadInfo(UploadInfo info) {
        if (StringHelper.isNotEmpty(photoPath)) {
            // Every credential and name from info is handed to OssUploader before upload is
            // called.
            OssUploader.getInstance().init(info.getEndpoint(), info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken(), info.getBucketName(), info.getObjectName());
            OssUploader.getInstance().upload(photoPath, new UploadListener() {
                @Override
                public void onSuccess() {
                    try {
                        NativeLog.debug("trace", TAG + " -> onSuccess : ");

                        // If the style was cancelled while the upload ran, selectedStyle is null
                        // and nothing is submitted.
                        if (mPresenter != null && selectedStyle != null && StringHelper.isNotEmpty(photoPath) && pendingStyle != null) {
                            mPresenter.submitAiAbility(info.getMediaId(), dataId, selectedStyle.getId(), "", pendingStyle.getVideoUrl());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onProgress(int progress) {
                    // Values outside 1 to 100 are ignored. Accepted values are posted to the UI
                    // thread because showProgress changes the dialog text, for example "…50%".
                    if (progress > 0 && progress <= 100) {
                        try {
                            runOnUiThread(() -> showProgress(progress));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure() {
                    GuideLogger.getInstance().showToast(getString(R.string.request_error));
                    hideLoadingDialog();
                }

                private void showProgress(int progress) {
                    if (loadingDialog != null) {
                        loadingDialog.setMessage(getString(R.string.photo_uploading) + progress + "%");
                    }
                }
            });
        }
    }

    @Override
    public void showVideoResult(int status, String msg, String videoUrl, String convertedUrl, String requestId) {
        NativeLog.debug("flow", "status: " + status + ", msg: " + msg);
        // Status 3 stops polling and shows the making tip. Status 5 only relabels the dialog and
        // lets polling continue. Any other value stops polling and shows msg as a toast.
        if (status == 3) {
            hideLoadingDialog();
            CountdownTimer.cancel();
            GuideLogger.getInstance().showMakingTip(this, getString(R.string.make_6_min), dataId, selectedStyle.getId());
        } else if (status == 5) {
            //审核中
            runOnUiThread(() -> {
                showCheckingDialog();
            });
        } else {
            hideLoadingDialog();
            GuideLogger.getInstance().showToast(msg);
            CountdownTimer.cancel();
        }
    }

    private void showCheckingDialog() {
        if (loadingDialog != null) {
            loadingDialog.setMessage(getString(R.string.photo_checking));
        }
    }

    @Override
    public void dismissLoading() {

    }


    @Override
    public void showSubmitResult(SubmitImg info) {
        // Any status other than 1 hides the dialog and shows the server message instead of
        // starting to poll.
        if (info.getStatus() == 1) {
            //开始倒计时
            startCountdown(info.getRequestId());
        } else {
            hideLoadingDialog();
            GuideLogger.getInstance().showToast(info.getReturn_msg());
        }
    }

    private void startCountdown(String requestId) {
        // currentCount is not used; each tick only polls queryImgResult with this requestId.
        // showVideoResult and onDestroy cancel the timer.
        CountdownTimer.start(0L, 1000L, currentCount -> onCountdownTick(requestId, currentCount));
    }

    private void onCountdownTick(String requestId, long currentCount) {
        if (mPresenter != null) {
            mPresenter.queryImgResult(requestId);
        }
    }

    private void handleAdCallback(Integer key) {
        if (key == EnumSetCallBackType.ShowAdTip.getValue()) {
            showAdTip();
        } else if (key == EnumSetCallBackType.HandleClick.getValue()) {
            uploadPhoto();
        }
    }

    private void showAdTip() {
        try {
            NativeLog.debug("trace", TAG + " -> showAdTip");

            NativeLog.debug("trace", TAG + " -> showAdTip");

            // When sp_has_shown_reward_dialog is not set, a RewardAdDialog explains the ad first
            // and its confirm plays it; otherwise the ad plays straight away. Nothing in this
            // class writes that flag.
            boolean hasShown = PrefsStore.getInstance().getBoolean("sp_has_shown_reward_dialog");

            if (!hasShown && !isFinishing()) {
                String modelName = getString(R.string.video_dress);
                RewardAdDialog dialog = new RewardAdDialog(this, modelName, new ActionCallback() {
                    /**
                     * 点击事件
                     */
                    @Override
                    public void onConfirm() {
                        // pendingDialog is set only by the reward-ad branches, so confirm does
                        // nothing if no helper was created.
                        if (pendingDialog != null) {
                            pendingDialog.showRewardAd();
                        }
                    }

                    /**
                     * 取消事件
                     */
                    @Override
                    public void cancel() {

                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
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

    private void showVipNotice() {
        if (!isFinishing()) {
            OnlyVipNoticeDialog dialog = new OnlyVipNoticeDialog(this, new ActionCallback() {
                @Override
                public void onConfirm() {
                    // Confirming restarts the order step from checkAdAndProduce, so the throttle
                    // and OrderNavigator run again.
                    checkAdAndProduce();
                }

                @Override
                public void cancel() {

                }
            }, dataId, selectedStyle.getId());
            dialog.show();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            // Any non-null EventMessage makes the activity ask NativeActivityHelper.shouldStay,
            // and it finishes when the answer is false.
            boolean alive = NativeActivityHelper.shouldStay(this);
            if (!alive) {
                this.finish();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OrderEvent event) {
        if (event != null) {
            try {
                // Reacts only to orders from this feature while the current activity is a
                // VideoDressActivity. On failure it follows the same fallback as
                // handleOrderResult.
                if (event.getOrderFrom() == EnumOrderFrom.视频换装.getValue() && UserSession.getInstance().getCurrentActivity() != null && UserSession.getInstance().getCurrentActivity() instanceof VideoDressActivity) {
                    if (event.isSuccess()) {
                        uploadPhoto();
                    } else {
                        if (VipFunctionConfig.getInstance().isFunctionEnabled(EnumOrderFrom.视频换装.getValue())) {
                            showVipNotice();
                        } else {
                            if (isLoggedIn()) {
                                // handleAdCallback routes keys the same way as
                                // handleAdCallbackAfterOrder: ShowAdTip leads to showAdTip and
                                // HandleClick to uploadPhoto.
                                pendingDialog = new RewardAdHelper(this, key -> handleAdCallback(key));
                                pendingDialog.preUnlock();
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
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer keeps its ticks from polling the presenter after the screen is gone.
        CountdownTimer.cancel();
    }

    @Override
    public void onError(Throwable e) {
        VideoDressView.super.onError(e);
    }
}
