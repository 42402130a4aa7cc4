package com.tencent.rtmp;

/** Stand-in for the video SDK's player configuration (the SDK isn't served): buffer and preload sizes, kept. */
public class TXVodPlayConfig {
    private float maxBufferSize;
    private float maxPreloadSize;

    public void setMaxBufferSize(float sizeMb) {
        this.maxBufferSize = sizeMb;
    }

    public void setMaxPreloadSize(float sizeMb) {
        this.maxPreloadSize = sizeMb;
    }
}
