package face;

import android.graphics.PointF;

/**
 * The last face seen by the camera: its rotation in degrees and its outline points, normalised to
 * [-1, 1].
 */
public class FaceState {
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public PointF[] landmarks;
}
