package face;

import android.graphics.PointF;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the on-device vision SDK's detected face (the SDK isn't served): its box, and the
 * outlines of the face (contour type 1) and of the left (6) and right (7) eye, each a closed ring
 * of points, worked out from where the eyes were found.
 */
public class FaceResult {
    public static final int FACE = 1;
    public static final int LEFT_EYE = 6;
    public static final int RIGHT_EYE = 7;

    private final Rect boundingBox;
    private final PointF eyesMidPoint;
    private final float eyesDistance;

    /** A face whose eyes are eyesDistance apart around eyesMidPoint, in image pixels. */
    public FaceResult(PointF eyesMidPoint, float eyesDistance) {
        this.eyesMidPoint = eyesMidPoint;
        this.eyesDistance = eyesDistance;
        boundingBox = new Rect(Math.round(eyesMidPoint.x - eyesDistance), Math.round(eyesMidPoint.y - eyesDistance),
                Math.round(eyesMidPoint.x + eyesDistance), Math.round(eyesMidPoint.y + 1.5f * eyesDistance));
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** The outline of one part, or null for a part this detector doesn't outline. */
    public Contour getContour(int type) {
        float eyeX = eyesDistance / 2;
        switch (type) {
            case FACE:
                return new Contour(ring(boundingBox.exactCenterX(), boundingBox.exactCenterY(),
                        boundingBox.width() / 2f, boundingBox.height() / 2f, 36));
            case LEFT_EYE:
                return new Contour(ring(eyesMidPoint.x + eyeX, eyesMidPoint.y, eyesDistance / 4, eyesDistance / 8, 16));
            case RIGHT_EYE:
                return new Contour(ring(eyesMidPoint.x - eyeX, eyesMidPoint.y, eyesDistance / 4, eyesDistance / 8, 16));
            default:
                return null;
        }
    }

    private static List<PointF> ring(float cx, float cy, float rx, float ry, int count) {
        List<PointF> points = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            points.add(new PointF(cx + rx * (float) Math.cos(angle), cy + ry * (float) Math.sin(angle)));
        }
        return points;
    }

    public static class Contour {
        private final List<PointF> points;

        Contour(List<PointF> points) {
            this.points = points;
        }

        public List<PointF> getPoints() {
            return points;
        }
    }
}
