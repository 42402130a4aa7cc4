package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Decoding, turning, filtering and saving of photos.
 */
public class NativeBitmapUtil {

    private NativeBitmapUtil() {
    }

    /**
     * Decodes the photo at the smallest power-of-two reduction that still covers width x height,
     * turned upright by its EXIF orientation. Null when the file isn't an image.
     */
    public static Bitmap loadScaledBitmap(String path, int width, int height) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return rotate(BitmapFactory.decodeFile(path, options), getRotationDegree(path));
    }

    public static Bitmap loadBitmap(String path) {
        return loadScaledBitmap(path, 0, 0);
    }

    /**
     * The clockwise turn, in degrees, that the photo's EXIF orientation asks for.
     */
    public static int getRotationDegree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }

    private static Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * A file that can't be decoded as an image (missing, empty or of another kind).
     */
    public static boolean isInvalidImage(String path) {
        if (path == null || !new File(path).isFile()) {
            return true;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth <= 0 || options.outHeight <= 0;
    }

    /**
     * The template layers' filter: the photo in black and white.
     */
    public static Bitmap applyFilter(Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /**
     * Writes the bitmap as JPEG (PNG for a .png path); false when it couldn't be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Saves a frame read back from the camera's GL surface: RGBA pixels, width x height, bottom
     * row first; the saved photo is upright.
     */
    public static boolean writeFrame(String path, ByteBuffer pixels, int width, int height) {
        if (pixels == null || width <= 0 || height <= 0) {
            return false;
        }
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        frame.copyPixelsFromBuffer(pixels);
        Matrix flip = new Matrix();
        flip.postScale(1, -1);
        return saveBitmap(Bitmap.createBitmap(frame, 0, 0, width, height, flip, false), path, 100);
    }
}
