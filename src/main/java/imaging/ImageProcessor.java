/*
 * Pixel edits that work on copied ARGB int arrays. loadBitmap decodes a file scaled down by a
 * power of two and turned upright by its EXIF tag. slimFace and enlargeEyes read the bitmap's
 * pixels, run translate or magnify once per side (each run makes a new array from the one before)
 * and wrap the final array in a bitmap. Both warps map backwards: each output pixel inside a disc
 * copies the nearest source pixel from a shifted spot, so pixels outside the disc keep their
 * values. Exceptions in the edits never propagate to the caller. They go to callback.onFailure.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.ExifInterface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Local face edits of the camera's picture editor: loading the picture upright, slimming the
 * cheeks toward the face's middle (level 0..10) and enlarging the eyes (level 0..5). Each edit
 * makes a new bitmap from the given one and hands it to the callback.
 */
public final class ImageProcessor {
    /**
     * The longest side allowed after decoding. For example, a 6000 px side gives sample 2 (3000 is
     * still above 2048), then 4 (1500), where the loop stops.
     */
    private static final int MAX_SIDE = 2048;

    public interface ProcessCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure(Exception e);
    }

    private ImageProcessor() {
    }

    /** The picture at path, turned as its EXIF says and at most MAX_SIDE a side; null if unreadable. */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // If the bounds decode failed, both sizes are -1, the loop never runs and sample stays 1.
        // The full decode below then returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        // Uses fresh options so inJustDecodeBounds from the first pass is not carried over.
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            // Only the three pure rotations are matched. Any other orientation value, or an
            // unreadable EXIF block, leaves degrees at 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException ignored) {
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // A 90 or 270 degree matrix swaps the width and height. filter true smooths the
        // resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Moves each cheek (the contour half's point farthest from the middle) inward by level * 2%. */
    public static void slimFace(Bitmap bitmap, List<PointF> rightPoints, List<PointF> leftPoints, int level, ProcessCallback callback) {
        try {
            List<PointF> all = new ArrayList<>();
            // The two halves are merged only to find the horizontal middle. Either half may be
            // null, but together they must hold at least one point.
            if (rightPoints != null) all.addAll(rightPoints);
            if (leftPoints != null) all.addAll(leftPoints);
            if (bitmap == null || all.isEmpty()) {
                throw new IllegalArgumentException("no picture or no face");
            }
            // centerX is the mean x of all contour points. For example, x values 100, 120, 300 and
            // 320 give 210.
            float centerX = 0;
            for (PointF p : all) {
                centerX += p.x;
            }
            centerX /= all.size();
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Left is warped first, then right, each on the output of the step before. A null or
            // empty half is skipped because farthest returns null.
            for (List<PointF> half : new List[]{leftPoints, rightPoints}) {
                PointF cheek = farthest(half, centerX);
                if (cheek == null) {
                    continue;
                }
                // The radius equals the cheek's distance to the middle, so the disc reaches the
                // centre line. For example, a cheek at x 100 with centre 210 at level 5 gives
                // radius 110 and moveX = 110 * 5 * 0.02 = 11 px toward the middle.
                float radius = Math.abs(cheek.x - centerX);
                float moveX = (centerX - cheek.x) * level * 0.02f;
                pixels = translate(pixels, width, height, cheek.x, cheek.y, radius, moveX, 0);
            }
            callback.onSuccess(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    /** Magnifies a disc around each eye centre of the given radius; level 5 magnifies the middle by half. */
    public static void enlargeEyes(Bitmap bitmap, Point leftCenter, Point rightCenter, int leftRadius, int rightRadius, int level, ProcessCallback callback) {
        try {
            if (bitmap == null) {
                throw new IllegalArgumentException("no picture");
            }
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            if (leftCenter != null) {
                // strength is level / 10, so level 5 gives 0.5. At the disc's centre magnify's
                // scale becomes 1 - 0.5 = 0.5, so pixels there copy from half their distance to
                // the centre.
                pixels = magnify(pixels, width, height, leftCenter, leftRadius, level / 10f);
            }
            if (rightCenter != null) {
                pixels = magnify(pixels, width, height, rightCenter, rightRadius, level / 10f);
            }
            callback.onSuccess(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888));
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    private static PointF farthest(List<PointF> points, float centerX) {
        PointF best = null;
        if (points != null) {
            for (PointF p : points) {
                // Strict greater-than keeps the first of several equally far points.
                if (best == null || Math.abs(p.x - centerX) > Math.abs(best.x - centerX)) {
                    best = p;
                }
            }
        }
        return best;
    }

    /** Local translation warp: the disc around (cx, cy) is pushed by (mx, my), fading to its rim. */
    static int[] translate(int[] src, int width, int height, float cx, float cy, float radius, float mx, float my) {
        // Works on a clone so every read in the loop sees the unwarped src. Writing into src would
        // feed pixels that have already moved into later samples.
        int[] out = src.clone();
        float r2 = radius * radius;
        float m2 = mx * mx + my * my;
        // Loops only over the disc's bounding box, clipped to the image. The int cast truncates
        // toward zero.
        for (int y = Math.max(0, (int) (cy - radius)); y < Math.min(height, (int) (cy + radius) + 1); y++) {
            for (int x = Math.max(0, (int) (cx - radius)); x < Math.min(width, (int) (cx + radius) + 1); x++) {
                float d2 = (x - cx) * (x - cx) + (y - cy) * (y - cy);
                if (d2 >= r2) {
                    continue;
                }
                // ratio falls from near 1 at the centre to 0 at the rim and is squared for a
                // softer edge. For example, with radius 110 and move 11, the centre pixel gets
                // 12100 / 12221 = 0.99, which squares to 0.98, so it copies from about 10.8 px
                // behind the move.
                float ratio = (r2 - d2) / (r2 - d2 + m2);
                ratio *= ratio;
                // Sampling backwards against the move makes the content appear shifted forward by
                // it.
                out[y * width + x] = sample(src, width, height, x - ratio * mx, y - ratio * my);
            }
        }
        return out;
    }

    static int[] magnify(int[] src, int width, int height, Point center, int radius, float strength) {
        int[] out = src.clone();
        // The radius is cast first so the square is computed in float.
        float r2 = (float) radius * radius;
        for (int y = Math.max(0, center.y - radius); y < Math.min(height, center.y + radius + 1); y++) {
            for (int x = Math.max(0, center.x - radius); x < Math.min(width, center.x + radius + 1); x++) {
                float dx = x - center.x, dy = y - center.y;
                float d2 = dx * dx + dy * dy;
                if (d2 >= r2) {
                    continue;
                }
                // falloff is 1 at the centre and 0 at the rim, so scale reaches 1 at the edge and
                // the disc joins the untouched pixels without a seam.
                float falloff = 1 - d2 / r2;
                float scale = 1 - strength * falloff * falloff;
                out[y * width + x] = sample(src, width, height, center.x + dx * scale, center.y + dy * scale);
            }
        }
        return out;
    }

    /**
     * Nearest-neighbour lookup, clamped so a coordinate shifted past an edge repeats the border
     * pixel.
     */
    private static int sample(int[] src, int width, int height, float x, float y) {
        int sx = Math.min(width - 1, Math.max(0, Math.round(x)));
        int sy = Math.min(height - 1, Math.max(0, Math.round(y)));
        return src[sy * width + sx];
    }
}
