package ee;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Stand-in for the vision SDK's input image (the SDK isn't served): one of a bitmap (format -1),
 * a byte buffer (17 = NV21, 842094169 = YV12) or a camera image (35 = YUV_420_888), with its
 * size.
 */
public class a_2 {
    private final int format;
    private final Bitmap bitmap;
    private final ByteBuffer buffer;
    private final Image image;
    private final int width;
    private final int height;

    public a_2(int format, Bitmap bitmap, ByteBuffer buffer, Image image, int width, int height) {
        this.format = format;
        this.bitmap = bitmap;
        this.buffer = buffer;
        this.image = image;
        this.width = width;
        this.height = height;
    }

    public int f() {
        return format;
    }

    public Bitmap c() {
        return bitmap;
    }

    public ByteBuffer d() {
        return buffer;
    }

    public Image h() {
        return image;
    }

    public Image.Plane[] i() {
        return image != null ? image.getPlanes() : null;
    }

    public int k() {
        return width;
    }

    public int g() {
        return height;
    }
}
