package face;

import android.util.SparseArray;

/**
 * The faces the camera sees now, by slot, and how many there are; cleared when none is seen.
 */
public class FaceStateStore {
    private static final FaceStateStore INSTANCE = new FaceStateStore();

    private final SparseArray<FaceState> faces = new SparseArray<>();
    private int faceCount;

    public static FaceStateStore getInstance() {
        return INSTANCE;
    }

    /** The face in a slot, made empty the first time. */
    public synchronized FaceState getFace(int slot) {
        FaceState face = faces.get(slot);
        if (face == null) {
            face = new FaceState();
            faces.put(slot, face);
        }
        return face;
    }

    public synchronized void setFace(int slot, FaceState face) {
        faces.put(slot, face);
    }

    public synchronized void setFaceCount(int count) {
        faceCount = count;
    }

    public synchronized void clear() {
        faces.clear();
        faceCount = 0;
    }
}
