package com.google.mlkit.vision.common.internal;

/**
 * Stand-in for the vision SDK's image metadata (the SDK isn't served): size, rotation, time and
 * format of a frame.
 */
public class VisionImageMetadataParcel {
    public final int width;
    public final int height;
    public final int rotation;
    public final long timestampMillis;
    public final int format;

    public VisionImageMetadataParcel(int width, int height, int rotation, long timestampMillis, int format) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestampMillis = timestampMillis;
        this.format = format;
    }
}
