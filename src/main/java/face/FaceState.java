package face;

import android.graphics.PointF;

/**
 * One face that the live camera found: its turn about each axis in degrees and its landmarks,
 * normalised to -1..1 across the preview.
 */
public class FaceState {
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public PointF[] landmarks;
}
