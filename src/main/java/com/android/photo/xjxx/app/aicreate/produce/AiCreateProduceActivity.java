/*
 * Shows one AI creation style and lets the user start making content with it. The style arrives as
 * a serialized "data" intent extra. getIntentData unpacks it into the play URL, the cover URL and
 * the video flag. initData then fills the author header and shows either a still cover image or a
 * looping video player. Tapping the produce area logs the click and opens the maker screen chosen
 * by the style's type, passing the same style object on. The player built in startPlayer is paused
 * and resumed with the activity and torn down in onDestroy.
 */
package com.android.photo.xjxx.app.aicreate.produce;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import analytics.ActionLogger;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.api.model.req.UserActionLogSaveReq;
import com.android.photo.xjxx.app.photovideo.VideoMakeActivity;
import com.android.photo.xjxx.app.textphoto.PhotoMakeActivity;
import com.android.photo.xjxx.app.textvideo.TextMakeVideoActivity;
import com.android.photo.xjxx.enums.EnumAIAbilityType;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.support.GlideLoader;
import app.support.NativeActivityHelper;
import app.support.StringHelper;

import np._u30e;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

public class AiCreateProduceActivity extends BaseActivity {
    /**
     * Style passed in by the caller. It is null when the intent has no "data" extra; then the
     * header stays unfilled and tapping produce does nothing.
     */
    private AiAbilityStyleInfo styleInfo;
    @BindView(R.id.iv_user_head)
    ImageView mIvUserHead;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.iv_container)
    ImageView mIvContainer;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    /**
     * Created only in video mode, so every lifecycle hook must null-check it.
     */
    private TXVodPlayer player;
    /**
     * HLS (m3u8) address when the style has one, otherwise the plain video address.
     */
    private String playUrl;
    private boolean isVideo;
    private String coverUrl;

    /**
     * 释放播放器
     */
    private void releasePlayer() {
        // Both fields are set to null after release, so a second call does nothing. Any error,
        // including running out of memory, is only printed.
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Exception | OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    //视频播放
    private void startPlayer() {
        try {
            // The player loops, starts on its own, keeps sound on, renders in portrait and fills
            // the view. If playUrl is empty the player is still built and attached to the view but
            // never started.
            player = new TXVodPlayer(this);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);//横屏、竖屏
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);//填充、适配
            player.setLoop(true);
            player.setAutoPlay(true);
            player.setMute(false);
            player.setPlayerView(mTXCloudVideoView);
            if (StringHelper.isNotEmpty(playUrl)) {
                player.startPlay(playUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void launchAbility(AiAbilityStyleInfo entity) {
        try {
            // The click is logged before navigation, so it is recorded even when the type matches
            // no case below.
            ActionLogger.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                    .buildProperties("click_location", "launch_ability")
                    .buildProperties("ability_id", entity.getAbilityId())
                    .buildProperties("ability_style_id", entity.getId())
            );
            EnumAIAbilityType type = EnumAIAbilityType.fromValue(entity.getType());
            // Each supported type opens its own maker screen with the style under "data" and the
            // type's label under "data_title". Any other type matches no case, so no screen opens.
            switch (type) {
                case 文生图:
                    Intent intent = new Intent(this, PhotoMakeActivity.class);
                    intent.putExtra("data", entity);
                    intent.putExtra("data_title", type.getLabel());
                    startActivity(intent);
                    break;
                case 图生视频:
                    Intent intent2 = new Intent(this, VideoMakeActivity.class);
                    intent2.putExtra("data", entity);
                    intent2.putExtra("data_title", type.getLabel());
                    startActivity(intent2);
                    break;
                case 文生视频:
                    Intent intent3 = new Intent(this, TextMakeVideoActivity.class);
                    intent3.putExtra("data", entity);
                    intent3.putExtra("data_title", type.getLabel());
                    startActivity(intent3);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this check fails the process is terminated; finish and return follow so nothing
        // else in onCreate runs in that case.
        if(!_u30e._̍(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each header view is filled only when its value is non-empty, so the layout's defaults
        // stay otherwise.
        if (styleInfo != null) {
            if (mIvUserHead != null && StringHelper.isNotEmpty(styleInfo.getAvatar())) {
                GlideLoader.load(mIvUserHead, styleInfo.getAvatar());
            }
            if (mTvUserName != null && StringHelper.isNotEmpty(styleInfo.getAuthorName())) {
                mTvUserName.setText(styleInfo.getAuthorName());
            }
            if (mTvDescription != null && StringHelper.isNotEmpty(styleInfo.getStyleKey())) {
                mTvDescription.setText(styleInfo.getStyleKey());
            }
        }
        // Video mode shows the cover image and the player view, then starts playback. Image mode
        // hides both and loads the cover into the large container instead. Both branches use
        // coverUrl, which stays null when no style was passed.
        if (isVideo) {
            mIvContainer.setVisibility(View.GONE);
            mIvCover.setVisibility(View.VISIBLE);
            mTXCloudVideoView.setVisibility(View.VISIBLE);
            GlideLoader.load(mIvCover, coverUrl);
            startPlayer();
        } else {
            mIvContainer.setVisibility(View.VISIBLE);
            mIvCover.setVisibility(View.GONE);
            mTXCloudVideoView.setVisibility(View.GONE);
            GlideLoader.load(mIvContainer, coverUrl);
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
        if (getIntent() != null) {
            styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
        }
        if (styleInfo != null) {
            // Chooses the stream source, preferring the m3u8 address over the video address.
            if (StringHelper.isNotEmpty(styleInfo.getM3u8Url())) {
                playUrl = styleInfo.getM3u8Url();
            } else {
                playUrl = styleInfo.getVideoUrl();
            }
            isVideo = styleInfo.isVideo();
            // Cover priority is the converted URL, then the cover URL, then the original URL,
            // which is used even if it is empty.
            if (StringHelper.isNotEmpty(styleInfo.getConvertedUrl())) {
                coverUrl = styleInfo.getConvertedUrl();
            } else if (StringHelper.isNotEmpty(styleInfo.getCoverUrl())) {
                coverUrl = styleInfo.getCoverUrl();
            } else {
                coverUrl = styleInfo.getOriginalUrl();
            }
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout whose views the binding class looks up by id.
        return R.layout.activity_ai_create_produce;
    }


    @OnClick({R.id.iv_back, R.id.ll_produce,})
    public void onClick(View v) {
        // Back uses the normal back handling. Produce acts only when a style was received.
        switch (v.getId()) {
            case R.id.iv_back://返回
                onBackPressed();
                break;
            case R.id.ll_produce://制作
                if (styleInfo != null) {
                    launchAbility(styleInfo);
                }
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The player is null in image mode or after release.
        if (player != null) {
            player.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing keeps playback from running while the screen is hidden; the player is null in
        // image mode.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the video view and stops the player after the base teardown.
        releasePlayer();
    }

    @Subscriber
    public void onEventMainThread(EventMessage msg) {
        // Any non-null event closes this screen unless NativeActivityHelper says it should stay.
        if (msg != null) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }
}
