package com.tencent.rtmp;

/** Stand-in for the video SDK's constants (the SDK isn't served): the render settings its callers name. */
public class TXLiveConstants {
    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
    public static final int RENDER_ROTATION_PORTRAIT = 0;
}
