/*
 * Holds a TXVodPlayer, its TXCloudVideoView, a play URL and a list position as public mutable
 * fields, and destory tears down both player objects.
 */
package com.android.photo.xjxx.api.model.entity;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 视频播放页面信息
 */
public class PlayerInfo {
    public TXVodPlayer txVodPlayer;
    public TXCloudVideoView playerView;
    public String playURL;
    public int position;
    public boolean isPreparingPlay;

    /**
     * Null fields are skipped, and one try covers both calls, so a throw from stopPlay skips
     * onDestroy and is only printed.
     */
    public void destory() {
        try {
            if (txVodPlayer != null) {
                txVodPlayer.stopPlay(true);
            }
            if (playerView != null) {
                playerView.onDestroy();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public PlayerInfo() {
    }

    public PlayerInfo(TXVodPlayer txVodPlayer, String playURL, int position) {
        this.txVodPlayer = txVodPlayer;
        this.playURL = playURL;
        this.position = position;
    }
}
