/*
 * Static helpers that apply an android.graphics.Matrix to points and rectangles in place, plus a
 * converter from right-angle rotation degrees to quarter turns.
 */
package alrarix;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import java.util.List;

public class GeometryUtils {
    public GeometryUtils() {
    }

    /**
     * Only the exact values 0, 90, 180 and 270 are accepted; anything else, such as -90 or 360,
     * throws IllegalArgumentException.
     */
    public static int degreesToQuarterTurns(int degrees) {
        switch (degrees) {
            case 0:
                return 0;
            case 90:
                return 1;
            case 180:
                return 2;
            case 270:
                return 3;
            default:
                throw new IllegalArgumentException((new StringBuilder(29)).append("Invalid rotation: ").append(degrees).toString());
        }
    }

    public static void mapPoint(@NonNull PointF point, @NonNull Matrix matrix) {
        float[] pointFloats = new float[]{point.x, point.y};
        matrix.mapPoints(pointFloats);
        point.set(pointFloats[0], pointFloats[1]);
    }

    public static void mapPoints(@NonNull List<PointF> point, @NonNull Matrix matrix) {
        // Coordinates are interleaved as x0, y0, x1, y1, so one mapPoints call transforms the
        // whole list; three points use six floats, and an empty list uses a zero-length array.
        float[] pointFloats = new float[point.size() * 2];

        for (int i = 0; i < point.size(); ++i) {
            pointFloats[i * 2] = point.get(i).x;
            pointFloats[i * 2 + 1] = point.get(i).y;
        }

        matrix.mapPoints(pointFloats);

        for (int i = 0; i < point.size(); ++i) {
            // Writes back into the same PointF objects, so the caller's list elements change.
            point.get(i).set(pointFloats[i * 2], pointFloats[i * 2 + 1]);
        }

    }

    public static void mapRect(@NonNull Rect rect, @NonNull Matrix matrix) {
        RectF rectFloat = new RectF(rect);
        matrix.mapRect(rectFloat);
        // Matrix.mapRect leaves the bounding box of the mapped corners, and the int casts truncate
        // toward zero, so 10.7 becomes 10 and -0.5 becomes 0.
        rect.set((int) rectFloat.left, (int) rectFloat.top, (int) rectFloat.right, (int) rectFloat.bottom);
    }
}
