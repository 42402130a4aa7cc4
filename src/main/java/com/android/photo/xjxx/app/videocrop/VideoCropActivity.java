/*
 * Lets the user choose a time range of a video and saves that range as a new file. Intent extras
 * supply the style info, the path and the duration. initData starts a MediaPlayer preview on the
 * SurfaceView, extracts one thumbnail per second on a single worker thread for the seek bar, and
 * listens for range changes. Each range change seeks the player to the start, and a polling timer
 * pauses it at the end. The next button passes the range in seconds to FFmpegKit, and on success
 * the output path goes on to DanceProduceActivity with the style info.
 */
package com.android.photo.xjxx.app.videocrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.photo.xjxx.api.model.entity.AiAbilityStyleInfo;
import com.android.photo.xjxx.app.dance.DanceProduceActivity;
import com.android.photo.xjxx.widget.BackConfirmDialog;
import com.android.photo.xjxx.widget.LoadingDialog;
import com.android.photo.xjxx.widget.VideoCropSeekBar;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.bramerel.xjxx.R;

import app.support.CountdownTimer;
import app.support.NativeLog;
import app.support.NativeActivityHelper;
import app.support.DeviceIdProvider;
import app.support.GuideLogger;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import np.SecurityChecker;

import org.simple.eventbus.Subscriber;

import com.jess.arms.di.component.AppComponent;

import event.EventMessage;

public class VideoCropActivity extends BaseActivity {
    @BindView(R.id.rv_video_frame)
    VideoCropSeekBar mSeekbar;
    @BindView(R.id.sv_video_preview)
    SurfaceView mSvPreview;

    private SurfaceHolder surfaceHolder;
    private MediaPlayer mediaPlayer;
    /**
     * Set only by the prepared listener. onResume checks it because MediaPlayer.start is only
     * valid once preparation has finished.
     */
    private boolean isPrepared;
    private String videoPath;
    /**
     * Read from the intent, and 0 when absent. extractFrames treats it as whole seconds, taking
     * one frame per second, so 0 skips frame loading.
     */
    private int videoDuration;
    /**
     * Range start in milliseconds, still 0 until the seek bar first reports a range through
     * onRangeChanged.
     */
    private int startTimeMillis;
    /**
     * Range end in milliseconds, first taken from the seek bar's initial tail in onFramesLoaded
     * and then updated on each range change.
     */
    private int endTimeMillis;
    private AiAbilityStyleInfo styleInfo;

    /**
     * A single worker keeps frame extraction off the UI thread. onDestroy shuts it down and sets
     * it to null, and loadFrames checks for that null.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Takes seconds: onClick divides the millisecond fields by 1000f, so a range of 1500 to 4000
     * ms becomes -ss 1.5 -to 4.0. The output name is the save directory plus the current time in
     * milliseconds, so each save gets a new file unless two saves start in the same millisecond.
     */
    private void cropAndSave(float head_frame, float tail_frame) {
        showLoading(getResources().getString(R.string.all_saving));

        String outFileName = DeviceIdProvider.getSaveDir(this) + File.separator + System.currentTimeMillis() + "_video.mp4";
        // paths are passed so that FFmpeg reads each one as a single argument
        String[] arguments = new String[]{
                "-i", videoPath,
                "-ss", String.valueOf(head_frame),
                "-to", String.valueOf(tail_frame),
                "-c:v", "h264_mediacodec",
                "-b:v", "8M",
                outFileName
        };

        NativeLog.debug("VideoCropDev", "FFmpeg 开始保存: " + Arrays.toString(arguments));

        // Returns at once. FFmpegKit calls onFfmpegFinished from its own callback, and hideLoading
        // posts the dismissal to the UI thread.
        FFmpegKit.executeWithArgumentsAsync(arguments, session -> onFfmpegFinished(outFileName, session));
    }

    /**
     * Display is rebound whenever the surface is created or resized. If setDataSource throws an
     * IOException, it is printed and isPrepared stays false, so onResume never starts playback.
     */
    private void initPlayer() {
        try {
            surfaceHolder = mSvPreview.getHolder();

            mediaPlayer = new MediaPlayer();
            surfaceHolder.addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(@NonNull SurfaceHolder holder) {
                    mediaPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                    mediaPlayer.setDisplay(holder);
                }

                @Override
                public void surfaceDestroyed(@NonNull SurfaceHolder holder) {

                }
            });
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                adjustSurfaceSize(mp);
            });

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the video to fit inside the view while keeping its aspect ratio. For example, a
     * 1080x1920 view with a 1920x1080 video gives ratios 0.5625 and 1.777. The smaller ratio,
     * 0.5625, yields a 1080x607 surface, and the cast truncates 607.5 to 607.
     */
    private void adjustSurfaceSize(MediaPlayer mediaPlayer) {
        if (mSvPreview == null || surfaceHolder == null) return;
        float widthRatio = 1f * mSvPreview.getWidth() / mediaPlayer.getVideoWidth();
        float heightRatio = 1f * mSvPreview.getHeight() / mediaPlayer.getVideoHeight();
        float minRatio = Math.min(widthRatio, heightRatio);//取小的缩放比例，保证视频完整的展示
        int surfaceWidth = (int) (minRatio * mediaPlayer.getVideoWidth());
        int surfaceHeight = (int) (minRatio * mediaPlayer.getVideoHeight());
        surfaceHolder.setFixedSize(surfaceWidth, surfaceHeight);//按这个缩放比例计算出的宽高适配SurfaceView,以免视频播放画面变形
    }

    /**
     * Runs on the worker thread and blocks on each target.get(). A frame that fails is printed and
     * skipped, so the list can be shorter than videoDuration. frameOf takes microseconds, so i = 3
     * asks for the frame at 3,000,000 µs, and each thumbnail is 24 by 38 dp converted to pixels.
     */
    private void extractFrames() {
        List<Bitmap> mBitmaps = new ArrayList<>();

        for (int i = 0; i < videoDuration; i++) {
            try {
                // 使用 Glide 提取视频帧
                FutureTarget<Bitmap> target = Glide.with(this)
                        .asBitmap()
                        .load(videoPath)
                        .apply(RequestOptions.frameOf(i * 1000 * 1000L).skipMemoryCache(false))
                        .submit(guideview.DensityUtil.dp2px(this, 24f), guideview.DensityUtil.dp2px(this, 38f));

                // 添加到 Bitmap 列表
                mBitmaps.add(target.get());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 更新 UI
        runOnUiThread(() -> onFramesLoaded(mBitmaps));
    }

    /**
     * The seek bar reports the range in seconds. For example, 2.345 and 7.0 become 2345 and 7000
     * ms, truncated toward zero. Playback then restarts from the new start, and the polling loop
     * is re-armed for the new end.
     */
    private void onRangeChanged(float head_frame, float tail_frame) {
        // 更新起止时间
        startTimeMillis = Float.valueOf(head_frame * 1000).intValue();
        endTimeMillis = Float.valueOf(tail_frame * 1000).intValue();
        NativeLog.debug("VideoCropDev", "head: " + head_frame + ", tail: " + tail_frame + ", mStartTimeMillis: " + startTimeMillis
                + ", mEndTimeMillis: " + endTimeMillis);
        if (mediaPlayer != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // 定位到指定帧（需要支持 API 26 及以上）
                mediaPlayer.seekTo(startTimeMillis, MediaPlayer.SEEK_CLOSEST);
            } else {
                // 定位到指定帧
                mediaPlayer.seekTo(startTimeMillis);
            }
            mediaPlayer.start();
            //指定endTimeMillis时暂停播放
            startPlaybackLoop(endTimeMillis);
        }
    }

    /**
     * On success the output path replaces the style info's video URL, and finish removes this
     * screen from the back stack. Any exception in this path, for instance a null styleInfo when
     * the intent had no data extra, is printed and leaves the activity open.
     */
    private void onFfmpegFinished(String outFileName, FFmpegSession session) {
        try {
            hideLoading();
            if (session.getReturnCode().isValueSuccess()) { //FFmpeg 执行成功
                NativeLog.debug("VideoCropDev", "FFmpeg 保存成功");
                Intent intent = new Intent(this, DanceProduceActivity.class);
                intent.putExtra("data_video", outFileName);
                styleInfo.setVideoUrl(outFileName);
                intent.putExtra("data", styleInfo);
                startActivity(intent);
                finish();
            } else { //FFmpeg 执行失败
                GuideLogger.getInstance().showToast(R.string.save_failed);
                NativeLog.debug("VideoCropDev", "FFmpeg 保存失败：" + session.k());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callable from any thread because the dismissal is posted to the UI thread. Nothing is posted
     * once the activity is finishing.
     */
    public void hideLoading() {
        try {
            if (!isFinishing()) {
                runOnUiThread(() -> dismissLoadingDialog());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a dialog that is showing is dismissed and cleared. The next showLoading after that
     * creates a fresh dialog with its own message.
     */
    private void dismissLoadingDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    // 每 100ms 检查一次播放位置，到达 stopAtMs 时暂停
    private void startPlaybackLoop(int stopAtMs) {
        // Cancelling before starting ends the loop left from the previous range, so only one loop
        // runs for the new end.
        CountdownTimer.cancel();
        CountdownTimer.start(0, 100, aLong -> checkPlaybackPosition(stopAtMs, aLong));
    }

    /**
     * Pauses the player and stops the loop at the first tick where the position reaches stopAtMs.
     * While the player is paused, ticks do nothing. isPlaying throws IllegalStateException on a
     * released player, and that exception is printed.
     */
    private void checkPlaybackPosition(int stopAtMs, long aLong) {
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                int currentTime = mediaPlayer.getCurrentPosition();
                if (currentTime >= stopAtMs) {
                    mediaPlayer.pause();
                    CountdownTimer.cancel();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_crop;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The player is created first so that onFramesLoaded can start it. Frames load only when a
        // positive duration came with the intent.
        initPlayer();
        if (videoDuration > 0) {
            loadFrames();
        }
        if (null != mSeekbar) {
            mSeekbar.setVideoRangeChangeListener((head_frame, tail_frame) -> onRangeChanged(head_frame, tail_frame));
        }
    }

    @Override
    public void getIntentData(Bundle savedInstanceState) {
        super.getIntentData(savedInstanceState);
        styleInfo = (AiAbilityStyleInfo) getIntent().getSerializableExtra("data");
        videoPath = getIntent().getStringExtra("data_video");
        videoDuration = getIntent().getIntExtra("data_video_duration", 0);
    }

    private void onFramesLoaded(List<Bitmap> mBitmaps) {
        NativeLog.debug("VideoCropDev", "bitmaps size: " + mBitmaps.size());
        hideLoading();
        if (null != mSeekbar) {
            mSeekbar.setImages(mBitmaps);

            // Playback runs from the current position up to the seek bar's initial tail.
            // startTimeMillis is still 0 at this point unless a range change came first.
            endTimeMillis = Float.valueOf(mSeekbar.getTailFrame() * 1000).intValue();
            if (null != mediaPlayer) {
                mediaPlayer.start();
                startPlaybackLoop(endTimeMillis);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_next) {
            // The fields hold milliseconds; dividing by 1000f converts them to the seconds FFmpeg
            // receives.
            cropAndSave(startTimeMillis / 1000f, endTimeMillis / 1000f);
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Stops the polling loop and any running FFmpeg session before the player is released.
            // shutdown lets an extraction that is already running finish.
            CountdownTimer.cancel();
            FFmpegKit.cancel();
            if (null != executor) {
                executor.shutdown();
                executor = null;
            }
            if (null != mediaPlayer) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Subscriber
    public void onEventMainThread(EventMessage msg) {
        if (null != msg) {
            if (!NativeActivityHelper.shouldStay(this)) {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check fails, System.exit ends the process before any further setup runs.
        if (!SecurityChecker.check(this)) {
            System.exit(0);
            finish();
            return;
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back view and the system back key reach this dialog. Only onConfirm performs
        // the normal back action; cancel leaves the screen as it is.
        new BackConfirmDialog(this, getResources().getString(R.string.crop_video_back_confirm), new BackConfirmDialog.Callback<String>() {
            @Override
            public void onConfirm() {
                VideoCropActivity.super.onBackPressed();
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mediaPlayer) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The prepared listener itself never starts playback; first playback comes from
        // onFramesLoaded or from a range change.
        if (null != mediaPlayer && isPrepared) {
            mediaPlayer.start();
        }
    }

    /**
     * Shows the dialog, then hands extraction to the single worker. onFramesLoaded hides the
     * dialog afterwards.
     */
    public void loadFrames() {
        showLoading(getResources().getString(R.string.video_loading));
        if (null == executor) return;
        executor.submit(() -> {
            extractFrames();
        });
    }

    /**
     * An existing dialog is reused, so a later call keeps the first message. Any error while
     * showing is printed.
     */
    public void showLoading(String message) {
        try {
            if (!isFinishing()) {
                if (null == loadingDialog) {
                    loadingDialog = new LoadingDialog(this, message);
                }
                loadingDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by showLoading and dismissLoadingDialog. null means no dialog has been created yet or
     * the last one was dismissed.
     */
    protected LoadingDialog loadingDialog;
}
