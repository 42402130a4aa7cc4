package animation;

import animatable.TransformModel;

/**
 * The animation of a layer's transform, made from its TransformModel.
 */
public class TransformAnimation {
    private final TransformModel model;

    public TransformAnimation(TransformModel model) {
        this.model = model;
    }
}
