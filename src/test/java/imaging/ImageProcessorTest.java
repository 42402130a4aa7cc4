package imaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The result screen's face edits: the eyes' discs are magnified by the level and the cheeks drawn
 * toward the face's middle, nothing beyond them changes, and without a picture or face the edit
 * fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageProcessorTest {
    private static Bitmap[] out = new Bitmap[1];
    private static Exception[] failed = new Exception[1];

    private static final ImageProcessor.ProcessCallback CALLBACK = new ImageProcessor.ProcessCallback() {
        @Override
        public void onSuccess(Bitmap bitmap) {
            out[0] = bitmap;
        }

        @Override
        public void onFailure(Exception e) {
            failed[0] = e;
        }
    };

    /** White, with a black dot of radius 3 at (30, 30). */
    private static Bitmap eye() {
        Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 27; y <= 33; y++) {
            for (int x = 27; x <= 33; x++) {
                if ((x - 30) * (x - 30) + (y - 30) * (y - 30) <= 9) bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        return bitmap;
    }

    @Test
    public void eyesGrowWithTheLevelInsideTheirDiscOnly() {
        Point center = new Point(30, 30);
        ImageProcessor.enlargeEyes(eye(), center, null, 20, 0, 0, CALLBACK);
        assertEquals(Color.WHITE, out[0].getPixel(30, 35));
        ImageProcessor.enlargeEyes(eye(), center, null, 20, 0, 5, CALLBACK);
        assertEquals(Color.BLACK, out[0].getPixel(30, 34));
        assertEquals(Color.BLACK, out[0].getPixel(26, 30));
        assertEquals(Color.WHITE, out[0].getPixel(30, 52));
    }

    @Test
    public void cheeksMoveTowardTheMiddleAndAFaceIsNeeded() {
        // left half black, right half white; a face outline around the middle
        Bitmap bitmap = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int y = 0; y < 60; y++) for (int x = 0; x < 20; x++) bitmap.setPixel(x, y, Color.BLACK);
        List<PointF> left = new ArrayList<>(), right = new ArrayList<>();
        left.add(new PointF(20, 30));
        left.add(new PointF(50, 55));
        right.add(new PointF(80, 30));
        right.add(new PointF(50, 5));
        ImageProcessor.slimFace(bitmap, right, left, 10, CALLBACK);
        // the edge at the left cheek is pulled inward, the far corner stays
        assertEquals(Color.BLACK, out[0].getPixel(24, 30));
        assertEquals(Color.WHITE, out[0].getPixel(95, 2));
        assertNotEquals(bitmap.getPixel(24, 30), out[0].getPixel(24, 30));

        ImageProcessor.slimFace(bitmap, new ArrayList<>(), null, 10, CALLBACK);
        assertTrue(failed[0] instanceof IllegalArgumentException);
    }
}
