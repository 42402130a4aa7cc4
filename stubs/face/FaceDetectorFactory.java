package face;

import com.google.mlkit.vision.face.FaceDetector;

/**
 * Stand-in for the on-device vision SDK's face detection entry point (the SDK isn't served).
 */
public class FaceDetectorFactory {
    public static FaceDetector create(DetectOptions options) {
        return new FaceDetector();
    }
}
