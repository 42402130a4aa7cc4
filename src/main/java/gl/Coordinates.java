package gl;

/**
 * A full quad as a triangle strip: its corners in clip space and in texture space.
 */
public final class Coordinates {
    public static final float[] VERTICES = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    public static final float[] TEXTURE = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};

    private Coordinates() {
    }
}
