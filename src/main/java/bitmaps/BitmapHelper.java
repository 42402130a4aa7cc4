/*
 * Hands the Bitmap inside a CloseableReference to a BitmapConsumer, first marking it as having
 * alpha when the consumer asks.
 */
package bitmaps;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

public final class BitmapHelper {

    public static boolean applyToBitmap(BitmapConsumer consumer, CloseableReference<Bitmap> reference) {
        // Null input returns false with nothing called; the reference is not closed here, so the
        // caller keeps ownership.
        if (consumer == null || reference == null) {
            return false;
        }
        Bitmap bitmap = reference.get();
        if (consumer.needsAlpha()) {
            bitmap.setHasAlpha(true);
        }
        consumer.accept(bitmap);
        return true;
    }
}
