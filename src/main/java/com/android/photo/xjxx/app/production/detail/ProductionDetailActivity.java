/*
 * Shows one AI production read from the launching Intent: productions of type 1 play in a looping
 * Tencent VOD player, and other types show their cover image. When the production carries a
 * watermark, the watermark view is placed against the area where the content actually draws. That
 * area is computed from the content size, captured when the cover drawable loads or when the
 * player reports event 2013. Buttons log user actions and start a download, a feedback submission
 * or a confirmed deletion through the presenter, which answers through onSuccess, onError or
 * setLoading. Rendering follows the activity's pause and resume, and the player is released in
 * onDestroy.
 */
package com.android.photo.xjxx.app.production.detail;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiProductionInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.widget.CommonImageDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.ProductionEvaluationDialog;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import analytics.ActionLogger;

import productiondetail.inject.ProductionDetailModule;
import productiondetail.inject.ProductionDetailView;


import app.download.DownloadHandler;

import event.EventMessage;

import guideview.DensityUtil;

import np._u30e;

import org.simple.eventbus.Subscriber;

import app.support.GlideLoader;
import app.support.GuideLogger;
import app.support.NativeActivityHelper;
import app.support.NativeLog;
import app.support.StringHelper;

import com.jess.arms.di.component.AppComponent;

public class ProductionDetailActivity extends BaseActivity<ProductionDetailPresenter> implements ProductionDetailView {
    public static final String TAG = "ProductionDetailActivity";

    @BindView(R.id.iv_production_cover)
    ImageView mIvCover;

    @BindView(R.id.iv_place_holder)
    ImageView mIvPlaceHolder;

    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;

    @BindView(R.id.iv_water_mark)
    ImageView mIvWaterMark;

    /**
     * Created lazily by showLoading and nulled by dismissLoadingDialog, so a later showLoading
     * builds a new dialog.
     */
    protected LoadingDialog loadingDialog;
    /**
     * Created only for type 1 productions and otherwise left null, which is why the pause, resume
     * and release methods check it.
     */
    protected TXVodPlayer player;
    /**
     * Filled by getIntentData; it stays null if the "data" extra is missing or is not an
     * AiProductionInfo, because the exception is caught there.
     */
    private AiProductionInfo productionInfo;
    /**
     * Replaced on every evaluation click and kept so that showSubmitResult can dismiss it after a
     * successful submission.
     */
    private ProductionEvaluationDialog feedbackDialog;
    /**
     * Pixel size of the shown content; 0 means unknown, and computeVideoRect then falls back to
     * the whole view.
     */
    private int videoWidth = 0;
    private int videoHeight = 0;

    /**
     * Builds the component from the app-wide component and a module that wraps this activity as
     * the view, then injects this activity's members, including mPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ProductionDetailComponent.builder()
            .appComponent(appComponent)
            .module(new ProductionDetailModule(this))
            .build()
            .injectMembers(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_production_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without production data nothing is loaded and the placeholder stays visible.
        if (this.productionInfo == null || mIvCover == null) {
            return;
        }

        NativeLog.debug("jordan", TAG + " -> cover : " + this.productionInfo.getCover());
        NativeLog.debug("jordan", TAG + " -> coverStand : " + this.productionInfo.getCoverStand());

        // Type 1 selects video playback; every other type shows the still cover.
        if (this.productionInfo.getType() == 1) {
            startVideoPlayback();
        } else {
            loadCoverImage();
        }
        // The placeholder is hidden right away, before the asynchronous cover or video has
        // finished loading.
        mIvPlaceHolder.setVisibility(View.GONE);
    }

    private void loadCoverImage() {
        try {
            // An empty cover URL skips loading, so the cover view stays blank and the watermark is
            // never positioned.
            String coverUrl = this.productionInfo.getCover();
            if (StringHelper.isNotEmpty(coverUrl)) {
                GlideLoader.loadWithCallback(mIvCover, coverUrl, drawable -> {
                    onCoverLoaded(drawable);
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the drawable's intrinsic size as the content size, for example 1080 by 1920, so the
     * watermark can be placed against the fitted image.
     */
    private void onCoverLoaded(Drawable drawable) {
        try {
            if (this.productionInfo.isWatermark()) {
                videoWidth = drawable.getIntrinsicWidth();
                videoHeight = drawable.getIntrinsicHeight();

                layoutWatermark();
                // Inside this branch the condition is true, so the watermark is made visible once
                // it has been positioned.
                mIvWaterMark.setVisibility(
                    this.productionInfo.isWatermark() ? View.VISIBLE : View.GONE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses coverStand as the poster when it is present and falls back to cover, then configures
     * and starts the player.
     */
    private void startVideoPlayback() {
        // 视频封面
        if (StringHelper.isNotEmpty(this.productionInfo.getCoverStand())) {
            GlideLoader.load(mIvCover, this.productionInfo.getCoverStand());
        } else {
            GlideLoader.load(mIvCover, this.productionInfo.getCover());
        }

        // Init video player
        player = new TXVodPlayer(this);
        player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        // Adjust-resolution mode keeps the video's aspect ratio inside the view and leaves bars on
        // two sides, which is the geometry that computeVideoRect reproduces.
        player.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        player.setLoop(true);
        player.setAutoPlay(true);
        player.setMute(false);
        player.setPlayerView(mTXCloudVideoView);

        // The listener is attached only when a watermark is needed, because its sole job is
        // placing the watermark.
        if (this.productionInfo.isWatermark()) {
            player.setVodListener(new ITXVodPlayListener() {
                @Override
                public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
                    // When event code 2013 arrives, the player's reported width and height are
                    // taken as the content size.
                    if (event == 2013) {
                        try {
                            videoWidth = txVodPlayer.getWidth();
                            videoHeight = txVodPlayer.getHeight();

                            layoutWatermark();
                            mIvWaterMark.setVisibility(
                                productionInfo.isWatermark() ? View.VISIBLE : View.GONE
                            );
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
                }
            });
        }

        // If the video URL is empty, the player is configured but playback never starts.
        if (StringHelper.isNotEmpty(this.productionInfo.getVideoUrl())) {
            player.startPlay(this.productionInfo.getVideoUrl());
        }
    }

    /**
     * Positions the watermark 16dp in from the left edge and the bottom edge of the drawn content.
     * Returns without changes while the video view has not been measured, when its width or height
     * is 0.
     */
    private void layoutWatermark() {
        int viewWidth = mTXCloudVideoView.getWidth();
        int viewHeight = mTXCloudVideoView.getHeight();
        if (viewWidth == 0 || viewHeight == 0) return;

        Rect videoRect = computeVideoRect(viewWidth, viewHeight);
        int margin = DensityUtil.dp2px(this, 16); // 16dp 边距
        // The left margin counts from the view's left edge. Because computeVideoRect centres the
        // content, the bar below it equals the top offset, so videoRect.top plus the margin used
        // as bottomMargin lands 16dp above the content's bottom edge.
        int x = videoRect.left + margin;
        int y = videoRect.top + margin;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvWaterMark.getLayoutParams();
        params.leftMargin = x;
        params.bottomMargin = y;
        mIvWaterMark.setLayoutParams(params);
    }

    /**
     * Returns where the content draws inside a view of viewW by viewH when it is scaled to fit and
     * centred. Example: a 1080x1920 view with a 1920x1080 video gives aspects 0.5625 and about
     * 1.778, so the else branch runs: drawH is 607, top is (1920-607)/2 = 656, and the rect is
     * (0,656,1080,1263).
     */
    private Rect computeVideoRect(int viewW, int viewH) {
        Rect rect = new Rect();
        // A zero or negative content size would divide by zero or give a meaningless ratio, so the
        // whole view is returned.
        if (videoWidth <= 0 || videoHeight <= 0) {
            rect.set(0, 0, viewW, viewH);
            return rect;
        }

        float videoAspect = (float) videoWidth / videoHeight;
        float viewAspect = (float) viewW / viewH;

        // A wider view than the content leaves bars on the left and right. Example: a 1080x1920
        // view with 720x1600 content (aspect 0.45) gives drawW 864, left 108 and the rect
        // (108,0,972,1920).
        if (viewAspect > videoAspect) {
            // 左右黑边
            int drawW = (int) (viewH * videoAspect);
            int left = (viewW - drawW) / 2;
            rect.set(left, 0, left + drawW, viewH);
        } else {
            // 上下黑边
            int drawH = (int) (viewW / videoAspect);
            int top = (viewH - drawH) / 2;
            rect.set(0, top, viewW, top + drawH);
        }
        return rect;
    }

    /**
     * Called by the presenter after a deletion succeeds: the loading dialog is hidden, RESULT_OK
     * goes back to the caller and the screen closes.
     */
    @Override
    public void onSuccess() {
        this.hideLoading();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Called for failed deletions and feedback requests alike; it only dismisses the loading
     * dialog and leaves the screen open.
     */
    @Override
    public void onError(Throwable err) {
        this.hideLoading();
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        try {
            Intent intent = getIntent();
            // A missing extra makes the toString call below throw; the catch swallows it and
            // productionInfo stays null.
            this.productionInfo = (AiProductionInfo) intent.getSerializableExtra("data");
            NativeLog.debug("jordan", TAG + " -> mAiProductionInfo : " + this.productionInfo.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 校验失败则退出
        if (!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes rendering and playback; both calls do nothing for non-video productions, where
        // the player is null.
        this.resumePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pausePlayer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * All four buttons reach this method through the debounced listeners set up in the view
     * binding.
     */
    @OnClick({R.id.iv_back, R.id.tv_download, R.id.tv_evaluation, R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_download:
                // The click is logged only when data exists, but downloadProduction still runs and
                // does its own null checks.
                if (this.productionInfo != null)
                    ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("click_location", "download_local")
                        .buildProperties("ability_id", this.productionInfo.getAbilityId())
                        .buildProperties("ability_style_id", this.productionInfo.getAbilityStyleId()));

                downloadProduction();
                break;
            case R.id.tv_evaluation:
                ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "ability_result_feedback"));

                // A new dialog is built on every click; its callback passes the text and score on
                // to submitFeedback.
                feedbackDialog = new ProductionEvaluationDialog(this, (feedback, score) -> {
                    submitFeedback(feedback, score);
                });
                feedbackDialog.show();
                break;
            case R.id.tv_delete:
                if (this.mPresenter != null) {
                    if (this.productionInfo != null) {
                        new CommonImageDialog(this
                            , getString(R.string.delete_production_tip)
                            , ""
                            , getString(R.string.cancel)
                            , getString(R.string.sure)
                            , new CommonImageDialog.ActionListener<String>() {
                            @Override
                            public void onConfirm() {
                                // The loading dialog stays up until the presenter calls onSuccess
                                // or onError.
                                showLoading();
                                if (ProductionDetailActivity.this.mPresenter != null)
                                    ProductionDetailActivity.this.mPresenter.deleteProduction(productionInfo.getMediaId());
                            }

                            @Override
                            public void onCancel() {
                            }
                        }).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the view and the player are torn down last.
        releasePlayer();
    }

    /**
     * 释放视频播放器资源，避免内存泄漏
     */
    private void releasePlayer() {
        // Destroys the render view before stopping the player and nulls both fields, so later
        // pause or resume calls become no-ops. OutOfMemoryError is caught as well as exceptions.
        try {
            // 销毁 TXCloudVideoView
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }

            // 停止播放器
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        if (event == null) return;
        if (!NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    /**
     * Pauses rendering and playback; exceptions are caught so that onPause always completes.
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
     * Unlike pausePlayer, this method has no try block, so an exception from the view or the
     * player reaches onResume.
     */
    public void resumePlayer() {
        if (mTXCloudVideoView != null) {
            // 恢复渲染
            mTXCloudVideoView.onResume();
        }
        if (player != null) {
            // 恢复播放
            player.resume();
        }
    }

    /**
     * Downloads the video for a type 1 production with a non-empty video URL, otherwise the cover
     * if one is present, and does nothing when neither is available.
     */
    private void downloadProduction() {
        try {
            // This local TAG hides the class constant within this method only.
            final String TAG = ProductionDetailActivity.this.TAG + " -> download";
            NativeLog.debug("jordan", TAG);
            NativeLog.debug(TAG);

            // 视频作品下载视频，否则下载封面
            if (this.productionInfo != null && this.productionInfo.getType() == 1
                    && !TextUtils.isEmpty(this.productionInfo.getVideoUrl())) {
                // Status 1 with an empty reason is logged as soon as the download is requested,
                // before the download has finished.
                this.reportDownloadLog(1, "");
                new DownloadHandler(this, this.productionInfo.getVideoUrl(), null).requestPermissionAndDownload();
            } else if (this.productionInfo != null && !TextUtils.isEmpty(this.productionInfo.getCover())) {
                this.reportDownloadLog(1, "");
                new DownloadHandler(this, this.productionInfo.getCover(), null).requestPermissionAndDownload();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a "resource_set" download event with the given status and reason; nothing is logged
     * without production data.
     */
    public void reportDownloadLog(int status, String failure_reason) {
        if (this.productionInfo != null) {
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                .buildProperties("ability_id", this.productionInfo.getAbilityId())
                .buildProperties("ability_style_id", this.productionInfo.getAbilityStyleId())
                .buildProperties("set_type", "download_local")
                .buildProperties("set_status", status)
                .buildProperties("failure_reason", failure_reason)
            );
        }
    }

    /**
     * Both the cover and the video URL are sent whatever the type; the result comes back through
     * setLoading.
     */
    private void submitFeedback(String feedback, int score) {
        if (this.mPresenter != null && this.productionInfo != null) {
            this.mPresenter.submitFeedback(
                this.productionInfo.getAbilityId()
                , this.productionInfo.getAbilityStyleId()
                , this.productionInfo.getCover()
                , this.productionInfo.getVideoUrl()
                , feedback
                , score
                , this.productionInfo.getOriginalUrl()
            );
        }
    }

    @Override
    public void setLoading(boolean success) {
        // The presenter passes the response flag here, and showSubmitResult is posted to the UI
        // thread before any dialog or toast is touched.
        runOnUiThread(() -> {
            showSubmitResult(success);
        });
    }

    private void showSubmitResult(boolean success) {
        try {
            // On failure the feedback dialog stays open so the user can submit again, and only the
            // failure toast is shown.
            if (success) {
                if (feedbackDialog != null && feedbackDialog.isShowing()) {
                    feedbackDialog.dismiss();
                }
                GuideLogger.getInstance().showToast(getString(R.string.submit_succeed));
            } else {
                GuideLogger.getInstance().showToast(getString(R.string.submit_failed));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while the activity is finishing, so no dialog is attached to a closing window.
     * The dialog text is the "deleting" string, since only deletion calls this method.
     */
    public void showLoading() {
        try {
            if (isFinishing()) {
                return;
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, getString(R.string.deleting));
            }
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            // Dismissal is posted to the UI thread, so presenter callbacks may call this method
            // from any thread.
            runOnUiThread(() -> {
                dismissLoadingDialog();
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Clearing the reference makes the next showLoading build a fresh dialog.
            loadingDialog = null;
        }
    }
}
