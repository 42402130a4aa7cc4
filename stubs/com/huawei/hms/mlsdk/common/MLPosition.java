package com.huawei.hms.mlsdk.common;

/**
 * Stand-in for the HMS ML Kit's point: a position in frame pixels.
 */
public class MLPosition {
    private final Float x;
    private final Float y;

    public MLPosition(Float x, Float y) {
        this.x = x;
        this.y = y;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }
}
