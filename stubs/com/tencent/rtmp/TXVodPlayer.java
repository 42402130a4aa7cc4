package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the video SDK's on-demand player (the SDK isn't served; a player is not rebuilt):
 * members are added as their callers need them.
 */
public class TXVodPlayer {
    public TXVodPlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setLoop(boolean loop) {
    }

    /** Starts playing the URL (the stand-in plays nothing); 0 when started. */
    public int startPlay(String playUrl) {
        return 0;
    }

    /** Stops playing (the stand-in plays nothing); 0 when done. */
    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
