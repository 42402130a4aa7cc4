package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the video SDK's on-demand player (the SDK isn't served; a player is not rebuilt). It decodes
 * nothing and shows nothing: it keeps its settings and play state and reports to its listener, on the main
 * thread, the events a player sends: 2013 (prepared) after startPlay, then 2004 (begin) once it plays; with
 * nothing decoded the clip has no length, so a player that doesn't loop reports 2005 (progress, at 0) and
 * 2006 (end) right after.
 */
public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private TXCloudVideoView playerView;
    private TXVodPlayConfig config;
    private String url;
    private int renderMode;
    private int renderRotation;
    private boolean loop;
    private boolean autoPlay = true;
    private boolean mute;
    private boolean prepared;
    private boolean begun;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.playerView = view;
    }

    public void setRenderMode(int mode) {
        this.renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        this.renderRotation = rotation;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Starts the given URL; 0 when started, -1 without a URL. */
    public int startPlay(String playUrl) {
        stopPlay(false);
        if (playUrl == null || playUrl.isEmpty()) {
            return -1;
        }
        url = playUrl;
        handler.post(() -> {
            if (!playUrl.equals(url)) {
                return;
            }
            prepared = true;
            report(2013);
            if (autoPlay) {
                begin();
            }
        });
        return 0;
    }

    /** Stops playing and forgets the URL; 0 when done. */
    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        url = null;
        prepared = false;
        begun = false;
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (!prepared) {
            return;
        }
        if (!begun) {
            begin();
        } else {
            playing = true;
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Seconds buffered ahead: nothing is ever buffered here. */
    public float getPlayableDuration() {
        return 0F;
    }

    /** The video's size, unknown (0) as nothing is decoded. */
    public int getWidth() {
        return 0;
    }

    public int getHeight() {
        return 0;
    }

    private void begin() {
        begun = true;
        playing = true;
        report(2004);
        if (!loop) {
            Bundle progress = new Bundle();
            progress.putInt("EVT_PLAY_PROGRESS", 0);
            progress.putInt("EVT_PLAY_DURATION", 0);
            report(2005, progress);
            playing = false;
            report(2006);
        }
    }

    private void report(int event) {
        report(event, new Bundle());
    }

    private void report(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }
}
