/*
 * Reads the job's media URLs, title, ids and watermark flag from the intent into fields. initData
 * then chooses between video playback and a still image with a press-to-compare area. The player
 * exists only in video mode and is released in onDestroy. The download and logging code reuse the
 * same fields.
 */
package com.android.photo.xjxx.app.result;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import analytics.ActionLogger;

import app.download.DownloadHandler;
import app.support.GlideLoader;
import app.support.NativeActivityHelper;
import app.support.StringHelper;

import event.EventMessage;

import org.simple.eventbus.Subscriber;

/**
 * Result screen of the AI jobs that AiWaitingActivity hands on to no screen of their own. It shows
 * the result image (data_cover_image, else data_image) or plays the result video (data_url), the
 * other image while the compare area is pressed, and the watermark when the server flags one. The
 * download button saves the video, or else the image, to the album.
 */
public class AiResultActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_place_holder)
    ImageView mIvPlaceHolder;
    @BindView(R.id.iv_production_preview)
    ImageView mIvProductionPreview;
    @BindView(R.id.ll_compare)
    LinearLayout mLlCompare;
    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.iv_water_mark)
    ImageView mIvWaterMark;

    private String imageUrl;
    private String coverUrl;
    private String videoUrl;
    private String title;
    private int abilityId;
    private int styleId;
    /**
     * Read from is_show_water_mask; it is false when the extra is absent, so the watermark stays
     * hidden by default.
     */
    private boolean showWaterMark;
    /**
     * Stays null in image mode, which is why onDestroy checks it.
     */
    private TXVodPlayer player;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ai_result;
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra("data_image");
        coverUrl = getIntent().getStringExtra("data_cover_image");
        videoUrl = getIntent().getStringExtra("data_url");
        title = getIntent().getStringExtra("data_title");
        // Missing ids default to 0 and are used only in the download log.
        abilityId = getIntent().getIntExtra("data_id", 0);
        styleId = getIntent().getIntExtra("data_style_id", 0);
        showWaterMark = getIntent().getBooleanExtra("is_show_water_mask", false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (StringHelper.isNotEmpty(title)) {
            mTvTitle.setText(title);
        }
        // A non-empty video URL takes priority over any image URL. The preview and compare area
        // are hidden, so touch comparison exists only in image mode.
        if (StringHelper.isNotEmpty(videoUrl)) {
            mIvProductionPreview.setVisibility(View.GONE);
            mLlCompare.setVisibility(View.GONE);
            player = new TXVodPlayer(this);
            player.setLoop(true);
            player.setPlayerView(mTXCloudVideoView);
            player.startPlay(videoUrl);
        } else {
            mTXCloudVideoView.setVisibility(View.GONE);
            GlideLoader.load(mIvProductionPreview, resultImage());
            // Pressing shows the other image, releasing the result again.
            mLlCompare.setOnTouchListener((v, event) -> onCompareTouch(event));
        }
        mIvPlaceHolder.setVisibility(View.GONE);
        mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
    }

    private String resultImage() {
        // Example: cover "" and image "a.jpg" gives "a.jpg"; cover "c.jpg" gives "c.jpg".
        return StringHelper.isNotEmpty(coverUrl) ? coverUrl : imageUrl;
    }

    private boolean onCompareTouch(MotionEvent event) {
        // Pressing swaps in imageUrl and hides the watermark. With no cover URL the swap reloads
        // the same picture, so pressing shows no change.
        if (event.getAction() == MotionEvent.ACTION_DOWN && StringHelper.isNotEmpty(imageUrl)) {
            GlideLoader.load(mIvProductionPreview, imageUrl);
            mIvWaterMark.setVisibility(View.GONE);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            GlideLoader.load(mIvProductionPreview, resultImage());
            mIvWaterMark.setVisibility(showWaterMark ? View.VISIBLE : View.GONE);
        }
        // Returning true consumes ACTION_DOWN, which is needed for the later UP or CANCEL to reach
        // this listener.
        return true;
    }

    @OnClick({R.id.iv_back, R.id.ll_download})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.ll_download) {
            // Download follows the same order as the display: video, then cover, then plain image.
            // With none of them set, the click does nothing.
            String url = StringHelper.isNotEmpty(videoUrl) ? videoUrl : resultImage();
            if (StringHelper.isNotEmpty(url)) {
                new DownloadHandler(this, url, (status, paths) -> logSetResult(status)).requestPermissionAndDownload();
            }
        }
    }

    /**
     * Status 1 is a saved file; any other status a failed download.
     */
    private void logSetResult(Integer status) {
        // Example: status 1 logs set_status 1 with an empty reason; status 0 logs set_status 2
        // with the network error string.
        ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                .buildProperties("ability_id", abilityId)
                .buildProperties("ability_style_id", styleId)
                .buildProperties("set_type", "download_local")
                .buildProperties("set_status", status == 1 ? 1 : 2)
                .buildProperties("failure_reason", status == 1 ? "" : getString(R.string.net_wrok_erro)));
    }

    @Subscriber
    public void onEventMainThread(EventMessage event) {
        // Any non-null event closes the screen unless NativeActivityHelper.shouldStay says
        // otherwise.
        if (event != null && !NativeActivityHelper.shouldStay(this)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Playback is stopped before the reference is dropped, so the player is not left
            // running after the activity is destroyed.
            player.stopPlay(true);
            player = null;
        }
    }
}
