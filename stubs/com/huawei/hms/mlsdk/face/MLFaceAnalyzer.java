package com.huawei.hms.mlsdk.face;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.FaceDetector;
import android.util.SparseArray;

import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.MLPosition;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HMS ML Kit's face analyzer (the SDK isn't served on Maven Central): finds up
 * to 5 faces in an NV21 frame with the platform's face detector (android.media.FaceDetector),
 * in the frame turned by its quadrant, and gives each the outline of the face (36 points) and of
 * each eye (16 points), worked out from where the eyes were found, in the frame's pixels. The
 * platform detector gives no turn of the head, so all three angles are 0.
 */
public class MLFaceAnalyzer {
    private static final int MAX_FACES = 5;

    public MLFaceAnalyzer(MLFaceAnalyzerSetting setting) {
    }

    public SparseArray<MLFace> analyseFrame(MLFrame frame) {
        SparseArray<MLFace> faces = new SparseArray<>();
        MLFrame.Property property = frame.acquireProperty();
        Bitmap bitmap = toBitmap(frame.getByteBuffer(), property);
        if (bitmap == null) {
            return faces;
        }
        int width = bitmap.getWidth() & ~1;
        Bitmap rgb565 = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
        new android.graphics.Canvas(rgb565).drawBitmap(bitmap, 0, 0, null);
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(width, rgb565.getHeight(), MAX_FACES).findFaces(rgb565, found);
        for (int i = 0; i < count; i++) {
            PointF mid = new PointF();
            found[i].getMidPoint(mid);
            float eyes = found[i].eyesDistance();
            List<MLFaceShape> shapes = new ArrayList<>();
            shapes.add(new MLFaceShape(ring(mid.x, mid.y + eyes * 0.25f, eyes, eyes * 1.25f, 36)));
            shapes.add(new MLFaceShape(ring(mid.x - eyes / 2, mid.y, eyes / 4, eyes / 8, 16)));
            shapes.add(new MLFaceShape(ring(mid.x + eyes / 2, mid.y, eyes / 4, eyes / 8, 16)));
            faces.put(i, new MLFace(shapes, 0f, 0f, 0f));
        }
        return faces;
    }

    private static Bitmap toBitmap(ByteBuffer data, MLFrame.Property property) {
        if (data == null || property.getFormatType() != ImageFormat.NV21) {
            return null;
        }
        byte[] bytes = new byte[data.remaining()];
        data.duplicate().get(bytes);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        YuvImage image = new YuvImage(bytes, ImageFormat.NV21, property.getWidth(), property.getHeight(), null);
        if (!image.compressToJpeg(new Rect(0, 0, property.getWidth(), property.getHeight()), 90, jpeg)) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        if (bitmap == null || property.getQuadrant() == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(90 * property.getQuadrant());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static List<MLPosition> ring(float cx, float cy, float rx, float ry, int count) {
        List<MLPosition> points = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            points.add(new MLPosition(cx + rx * (float) Math.cos(angle), cy + ry * (float) Math.sin(angle)));
        }
        return points;
    }
}
