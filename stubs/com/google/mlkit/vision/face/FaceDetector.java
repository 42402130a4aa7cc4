package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

import face.FaceResult;
import vision.VisionImage;

/**
 * Stand-in for the on-device vision SDK's face detector (the SDK isn't served): finds up to 5
 * faces with the platform's face detector (android.media.FaceDetector), in the image turned
 * upright.
 */
public class FaceDetector implements Closeable {
    private static final int MAX_FACES = 5;

    public Task<List<FaceResult>> process(VisionImage image) {
        try {
            Bitmap bitmap = image.getBitmap();
            if (image.getRotationDegrees() != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(image.getRotationDegrees());
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // The platform detector takes an RGB_565 bitmap of even width.
            int width = bitmap.getWidth() & ~1;
            Bitmap rgb565 = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
            new android.graphics.Canvas(rgb565).drawBitmap(bitmap, 0, 0, null);
            android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
            int count = new android.media.FaceDetector(width, rgb565.getHeight(), MAX_FACES).findFaces(rgb565, found);
            List<FaceResult> faces = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                PointF mid = new PointF();
                found[i].getMidPoint(mid);
                faces.add(new FaceResult(mid, found[i].eyesDistance()));
            }
            return Task.forResult(faces);
        } catch (RuntimeException e) {
            return Task.forFailure(e);
        }
    }

    @Override
    public void close() {
    }
}
