package vision;

import android.graphics.Bitmap;

/**
 * Stand-in for the on-device vision SDK's input image (the SDK isn't served): a bitmap and its
 * rotation in degrees.
 */
public class VisionImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private VisionImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    public static VisionImage fromBitmap(Bitmap bitmap, int rotationDegrees) {
        return new VisionImage(bitmap, rotationDegrees);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
