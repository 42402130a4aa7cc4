package glutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Scanner;

/**
 * OpenGL ES 2 helpers of the camera and beauty filters: shader text from raw resources, textures
 * from bitmaps and assets, and float buffers.
 */
public class GlUtils {
    private static final String TAG = "GlUtils";

    public static String readRawResource(Context context, int resId) {
        try (InputStream in = context.getResources().openRawResource(resId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            Log.e(TAG, "readRawResource", e);
            return null;
        }
    }

    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** A texture of the camera's external (OES) image stream. */
    public static int createOesTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
        setParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        return ids[0];
    }

    /** Loads the bitmap into the given texture, or into a new one when textureId is -1. */
    public static int createTexture(Bitmap bitmap, int textureId) {
        int[] ids = {textureId};
        if (textureId == -1) {
            GLES20.glGenTextures(1, ids, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
            setParameters(GLES20.GL_TEXTURE_2D);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }
        return ids[0];
    }

    /** A texture of an image in the assets, or -1 when it can't be read. */
    public static int loadTexture(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return -1;
            }
            int texture = createTexture(bitmap, -1);
            bitmap.recycle();
            return texture;
        } catch (IOException e) {
            Log.e(TAG, "loadTexture " + assetPath, e);
            return -1;
        }
    }

    /** Binds a 2D texture to texture unit `unit` and points the sampler uniform at it. */
    public static void bindTexture(int location, int texture, int unit) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(location, unit);
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError " + error);
        }
    }

    private static void setParameters(int target) {
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
