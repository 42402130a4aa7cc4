package com.huawei.hms.mlsdk.face;

import com.huawei.hms.mlsdk.common.MLPosition;

import java.util.List;

/**
 * Stand-in for the HMS ML Kit's face shape: the points of one outline (face or eye).
 */
public class MLFaceShape {
    private final List<MLPosition> points;

    public MLFaceShape(List<MLPosition> points) {
        this.points = points;
    }

    public List<MLPosition> getPoints() {
        return points;
    }
}
