package com.huawei.hms.mlsdk.face;

import java.util.List;

/**
 * Stand-in for the HMS ML Kit's face: its outlines and its turn about each axis in degrees.
 */
public class MLFace {
    private final List<MLFaceShape> shapes;
    private final float rotationX;
    private final float rotationY;
    private final float rotationZ;

    public MLFace(List<MLFaceShape> shapes, float rotationX, float rotationY, float rotationZ) {
        this.shapes = shapes;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
    }

    public List<MLFaceShape> getFaceShapeList() {
        return shapes;
    }

    public float getRotationAngleX() {
        return rotationX;
    }

    public float getRotationAngleY() {
        return rotationY;
    }

    public float getRotationAngleZ() {
        return rotationZ;
    }
}
