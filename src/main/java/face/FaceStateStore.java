package face;

import android.util.SparseArray;

/**
 * The faces of the latest camera frame, written by the camera's frame callback and read by the
 * sticker pass on the GL thread.
 */
public class FaceStateStore {
    private static final FaceStateStore INSTANCE = new FaceStateStore();

    private final SparseArray<FaceState> faces = new SparseArray<>();
    private int faceCount;

    public static FaceStateStore getInstance() {
        return INSTANCE;
    }

    /** The face in this slot, created empty the first time. */
    public synchronized FaceState getFace(int index) {
        FaceState face = faces.get(index);
        if (face == null) {
            face = new FaceState();
            faces.put(index, face);
        }
        return face;
    }

    public synchronized void setFace(int index, FaceState face) {
        faces.put(index, face);
    }

    public synchronized int getFaceCount() {
        return faceCount;
    }

    public synchronized void setFaceCount(int faceCount) {
        this.faceCount = faceCount;
    }

    public synchronized void clear() {
        faces.clear();
        faceCount = 0;
    }
}
