/*
 * Turns the image behind an ee.a_2 into a ByteBuffer, choosing a path by the int that image.f()
 * returns. A bitmap is converted pixel by pixel, the 35 case merges three Image planes, and the
 * 842094169 case reorders a packed buffer. Each of these three paths yields a full-size Y block
 * followed by interleaved V and U bytes. The 17 case passes its buffer through.
 * needsArrayBackingBuffer picks a heap buffer with an accessible array over a direct one wherever
 * the code allocates or copies. One shared instance is reached through getInstance.
 */
package alrarix;

import android.graphics.Bitmap;
import android.media.Image;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.mlkit.common.MlKitException;

import java.nio.ByteBuffer;

import rc.i_2;

public class ImageBufferConverter {
    private static final ImageBufferConverter instance = new ImageBufferConverter();

    @NonNull
    public ByteBuffer toByteBuffer(@NonNull ee.a_2 image, boolean needsArrayBackingBuffer) throws MlKitException {
        switch (image.f()) {
            case -1:
                Bitmap bitmap = i_2.g(image.c());
                // Pixels of a HARDWARE bitmap cannot be read with getPixels, so on API 26 and
                // later such a bitmap is first copied to ARGB_8888.
                Bitmap converted = Build.VERSION.SDK_INT >= 26 && bitmap.getConfig() == Bitmap.Config.HARDWARE
                        ? bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable()) : bitmap;

                int width = converted.getWidth();
                int height = converted.getHeight();
                int[] pixels = new int[width * height];
                converted.getPixels(pixels, 0, width, 0, 0, width, height);
                // Y takes one byte per pixel, and each 2x2 block, rounded up at odd edges, gets
                // one V and one U byte; a 3x3 bitmap needs 9 + 2*2*2 = 17 bytes.
                int nv21Size = width * height + 2 * ((int) Math.ceil(height / 2.0)) * ((int) Math.ceil(width / 2.0));
                ByteBuffer nv21Bytes = needsArrayBackingBuffer ? ByteBuffer.allocate(nv21Size) : ByteBuffer.allocateDirect(nv21Size);
                int frameSize = width * height;
                int yIndex = 0;
                int uvIndex = frameSize;

                for (int j = 0; j < height; ++j) {
                    for (int i = 0; i < width; ++i) {
                        int argb = pixels[yIndex];
                        int r = argb >> 16 & 255;
                        int g = argb >> 8 & 255;
                        int b = argb & 255;
                        // Integer fixed-point RGB to YUV: coefficients are scaled by 256, 128 is
                        // added for rounding before the shift, then the offsets 128 or 16 are
                        // added.
                        int v = (112 * r - 94 * g - 18 * b + 128 >> 8) + 128;
                        int u = (-38 * r - 74 * g + 112 * b + 128 >> 8) + 128;
                        int y = (66 * r + 129 * g + 25 * b + 128 >> 8) + 16;
                        // Absolute puts leave the buffer's position at 0, so the result reads from
                        // the start without flipping.
                        nv21Bytes.put(yIndex, (byte) Math.min(255, y));
                        // Since j is even, j*width is even, so yIndex%2 matches the column's
                        // parity; chroma is sampled from the top-left pixel of each 2x2 block,
                        // giving exactly ceil(h/2)*ceil(w/2) V,U pairs.
                        if (j % 2 == 0 && yIndex % 2 == 0) {
                            nv21Bytes.put(uvIndex++, (byte) Math.min(255, v));
                            nv21Bytes.put(uvIndex++, (byte) Math.min(255, u));
                        }
                        yIndex++;
                    }
                }

                return nv21Bytes;
            case 17:
                ByteBuffer planeByteBuffer = i_2.g(image.d());
                if (needsArrayBackingBuffer) {
                    // ensureArray copies the bytes only when the buffer has no accessible array.
                    planeByteBuffer = ensureArray(planeByteBuffer);
                }

                return planeByteBuffer;
            case 35:
                Image.Plane[] planes = image.i();
                return this.planesToNv21(i_2.g(planes), image.k(), image.g());
            case 842094169:
                return rearrangeYuv420(i_2.g(image.d()), needsArrayBackingBuffer);
            default:
                // Any other value of image.f() ends here with code 13.
                throw new MlKitException("Unsupported image format", 13);
        }
    }

    @NonNull
    public static ImageBufferConverter getInstance() {
        return instance;
    }

    @NonNull
    public ByteBuffer planesToNv21(@NonNull Image.Plane[] planes, int width, int height) {
        // Output size is w*h for Y plus w*h/2 for chroma; a 4x2 image gives 8 + 4 = 12 bytes.
        byte[] nv21Array = new byte[width * height + 2 * (width * height / 4)];
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yPlaneLen = width * height;
        int uvPlanesLen = (yPlaneLen + yPlaneLen) / 4;
        int originalBufferPosition = vBuffer.position();
        int originalBufferLimit = uBuffer.limit();
        vBuffer.position(originalBufferPosition + 1);
        uBuffer.limit(originalBufferLimit - 1);
        // The V and U planes overlap when the V buffer shifted by one byte equals the U buffer.
        boolean vCanCallArray;
        // For 4x2 an interleaved V buffer holds V0 U0 V1, three bytes; after skipping one, two
        // remain, which is uvPlanesLen - 2.
        if (vBuffer.remaining() == uvPlanesLen - 2 && vBuffer.compareTo(uBuffer) == 0) {
            vCanCallArray = true;
        } else {
            vCanCallArray = false;
        }

        // Position and limit are restored because the copies below read these buffers again.
        vBuffer.position(originalBufferPosition);
        uBuffer.limit(originalBufferLimit);
        int yPlaneSize;
        if (vCanCallArray) {
            planes[0].getBuffer().get(nv21Array, 0, yPlaneLen);
            yPlaneSize = yPlaneLen + 1;
            planes[2].getBuffer().get(nv21Array, yPlaneLen, 1);
            // One V byte followed by the U buffer, which starts one byte later in the same memory,
            // yields V0 U0 V1 U1 and so on; for 4x2 that is 8 Y bytes, 1 V byte and 3 more,
            // filling all 12.
            planes[1].getBuffer().get(nv21Array, yPlaneSize, uvPlanesLen - 1);
        } else {
            yPlaneSize = 0;
            // Each plane is copied separately: Y contiguously from offset 0, U into the odd slots
            // after Y (offset yPlaneLen + 1, step 2), and V into the even slots (offset yPlaneLen,
            // step 2).
            copyPlane(planes[0], width, height, nv21Array, yPlaneSize, 1);
            yPlaneSize = yPlaneLen + 1;
            copyPlane(planes[1], width, height, nv21Array, yPlaneSize, 2);
            yPlaneSize = yPlaneLen;
            copyPlane(planes[2], width, height, nv21Array, yPlaneSize, 2);
        }

        return ByteBuffer.wrap(nv21Array);
    }

    private static final void copyPlane(Image.Plane plane, int width, int height, byte[] nv21Data, int offsetInBuffer, int pixelStride) {
        ByteBuffer buffer = plane.getBuffer();
        buffer.rewind();
        // The row count is the limit divided by rowStride, rounded up, so a last row without
        // trailing padding still counts; an empty buffer gives 0 rows and nothing is copied.
        int numRow = (buffer.limit() + plane.getRowStride() - 1) / plane.getRowStride();
        if (numRow != 0) {
            // height/numRow is 1 for a full-size plane and 2 for a half-size one, so numCol is
            // width or width/2; a 640x480 chroma plane with 240 rows gives 320 columns.
            int numCol = width / (height / numRow);

            int outputPos = offsetInBuffer;
            int rowStart = 0;

            for (int row = 0; row < numRow; ++row) {
                int columnStart = rowStart;

                for (int col = 0; col < numCol; ++col) {
                    // The source steps by the plane's own pixel stride while the output steps by
                    // the pixelStride argument, so packed and interleaved inputs end up in the
                    // same slots.
                    nv21Data[outputPos] = buffer.get(columnStart);
                    outputPos += pixelStride;
                    columnStart += plane.getPixelStride();
                }

                rowStart += plane.getRowStride();
            }

        }
    }

    @NonNull
    public static ByteBuffer rearrangeYuv420(@NonNull ByteBuffer yuv, boolean needsArrayBackingBuffer) {
        yuv.rewind();
        int totalLen = yuv.limit();
        // Treats the buffer as a Y block of 4/6 of its length followed by two chroma blocks of 1/6
        // each; 24 bytes give uvLen 4 and 16 Y bytes.
        int uvLen = totalLen / 6;
        ByteBuffer nv21 = needsArrayBackingBuffer ? ByteBuffer.allocate(totalLen) : ByteBuffer.allocateDirect(totalLen);

        int i;
        for (i = 0; i < uvLen * 4; ++i) {
            nv21.put(i, yuv.get(i));
        }

        for (i = 0; i < uvLen + uvLen; ++i) {
            // Even i reads the first chroma block and odd i the second, interleaving them: for
            // uvLen 4, i = 0, 1, 2, 3 read indexes 16, 20, 17, 21. If the length is not a multiple
            // of 6, the trailing bytes stay zero.
            nv21.put(i + uvLen * 4, yuv.get(i % 2 * uvLen + 4 * uvLen + i / 2));
        }

        return nv21;
    }

    @NonNull
    public static ByteBuffer ensureArray(@NonNull ByteBuffer byteBuffer) {
        // A buffer with an accessible array is returned unchanged, position included.
        if (byteBuffer.hasArray()) {
            return byteBuffer;
        } else {
            // Rewinding moves the caller's buffer to position 0, and the copy then consumes it up
            // to its limit.
            byteBuffer.rewind();
            byte[] byteArray = new byte[byteBuffer.limit()];
            byteBuffer.get(byteArray);
            return ByteBuffer.wrap(byteArray);
        }
    }

    /**
     * Private, so the static instance is the only one.
     */
    private ImageBufferConverter() {
    }
}
