/*
 * Copies the input frame, then blends a sticker image over the first face in FaceStateStore. On
 * the GL thread, the image is loaded lazily and only when the sticker path changes. The quad is
 * recomputed from the landmarks on every draw. With no face, no landmarks or no readable image,
 * only the frame is drawn.
 */
package filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.io.File;
import java.nio.FloatBuffer;
import java.util.Arrays;

import face.FaceState;
import face.FaceStateStore;
import glutil.GlUtils;

/**
 * Draws the frame, then the sticker image of the chosen style over the face that the camera
 * found: across the width of the face's landmarks, standing on their top edge. The style folder
 * holds the unpacked images of the sticker; the first one (by name) is drawn.
 */
public class StickerFilter extends GlShaderFilter {
    /**
     * Texture corners in the same order as the corners that stickerQuad returns.
     */
    private static final float[] FULL_TEXTURE = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private String stickerPath;
    /**
     * The path whose image is loaded now; comparing against it keeps the image from being decoded
     * on every frame.
     */
    private String loadedPath;
    private int stickerTexture = -1;
    /**
     * Height over width of the sticker image, used to scale the quad's height.
     */
    private float stickerAspect = 1f;
    private final FloatBuffer stickerVertices = GlUtils.createFloatBuffer(new float[8]);
    private final FloatBuffer stickerCoords = GlUtils.createFloatBuffer(FULL_TEXTURE);

    public StickerFilter(Context context) {
        super(context);
    }

    public void setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
    }

    @Override
    protected void draw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer) {
        super.draw(textureId, vertexBuffer, textureBuffer);
        loadSticker();
        // Uses the frame size only, so when just the input size is set the frame size is zero and
        // the correction for frame aspect falls back to 1.
        float[] quad = stickerQuad(FaceStateStore.getInstance().getFaceCount() > 0
                ? FaceStateStore.getInstance().getFace(0) : null, stickerAspect, frameWidth, frameHeight);
        if (stickerTexture == -1 || quad == null) {
            return;
        }
        // Overwrites all 8 floats and rewinds for the next draw.
        stickerVertices.put(quad).position(0);
        // Blends by alpha so that the transparent parts of the sticker keep the frame beneath
        // them.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // Uses the same program as the frame, so onDraw runs a second time for the sticker.
        super.draw(stickerTexture, stickerVertices, stickerCoords);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * The sticker's corners (x, y pairs in -1..1, strip order) for the face's landmarks, or null
     * without a face or landmarks.
     */
    static float[] stickerQuad(FaceState face, float aspect, int width, int height) {
        if (face == null || face.landmarks == null) {
            return null;
        }
        // Example: x from -0.2 to 0.2 and lowest y 0.1, with aspect 1 on a 720 x 1280 frame, give
        // a width of 0.4 and a height of 0.4 × 0.5625 = 0.225, so the quad spans y from -0.125 to
        // 0.1.
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE;
        for (PointF point : face.landmarks) {
            if (point != null) {
                minX = Math.min(minX, point.x);
                maxX = Math.max(maxX, point.x);
                minY = Math.min(minY, point.y);
            }
        }
        // True only when the landmark array is empty or holds only nulls.
        if (minX > maxX) {
            return null;
        }
        float stickerWidth = maxX - minX;
        // Clip units stretch differently on each axis, so multiplying by width over height keeps
        // the image's pixel proportions.
        float stickerHeight = stickerWidth * aspect * (width > 0 && height > 0 ? (float) width / height : 1f);
        return new float[]{minX, minY - stickerHeight, maxX, minY - stickerHeight, minX, minY, maxX, minY};
    }

    private void loadSticker() {
        // A null path keeps the current sticker, and the same path again skips reloading.
        if (stickerPath == null || stickerPath.equals(loadedPath)) {
            return;
        }
        // Recorded before loading, so a folder with no readable image is not scanned again on
        // every frame.
        loadedPath = stickerPath;
        if (stickerTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{stickerTexture}, 0);
            stickerTexture = -1;
        }
        File[] files = new File(stickerPath).listFiles((dir, name) -> name.endsWith(".png") || name.endsWith(".jpg"));
        if (files == null || files.length == 0) {
            return;
        }
        // Sorting by path makes the first image by name the one that is drawn.
        Arrays.sort(files);
        Bitmap bitmap = BitmapFactory.decodeFile(files[0].getAbsolutePath());
        if (bitmap != null) {
            // If the image fails to decode, the texture stays -1 and only the frame is drawn.
            stickerAspect = (float) bitmap.getHeight() / bitmap.getWidth();
            stickerTexture = GlUtils.createTexture(bitmap, -1);
            bitmap.recycle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stickerTexture != -1) {
            GLES20.glDeleteTextures(1, new int[]{stickerTexture}, 0);
            stickerTexture = -1;
        }
        // Cleared so that the sticker loads again once the filter is used after destroy.
        loadedPath = null;
    }
}
