package beauty;

/**
 * Beauty strengths of the camera (scene 1) and of the picture editor (scene 2), 0..1 each:
 * whitening (complexionAlpha) and skin smoothing (toneAlpha).
 */
public class BeautyParam {
    public final int scene;
    public float complexionAlpha;
    public float toneAlpha;

    public BeautyParam(int scene) {
        this.scene = scene;
    }
}
