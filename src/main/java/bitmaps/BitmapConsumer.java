package bitmaps;

import android.graphics.Bitmap;

/**
 * Takes a decoded bitmap; needsAlpha asks for its alpha channel to be kept.
 */
public interface BitmapConsumer {
    boolean needsAlpha();

    void accept(Bitmap bitmap);
}
