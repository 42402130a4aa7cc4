package animatable;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import animation.TransformAnimation;
import content.ContentFactory;
import drawing.DrawingContent;

/**
 * Holds the transform properties passed at construction. Every property may be null, and each
 * getter returns it as it was given.
 */
public class TransformModel implements ContentFactory {

    @Nullable
    private final PointValue anchorPoint;
    @Nullable
    private final AnimatedValue<PointF, PointF> position;
    @Nullable
    private final ScaleValue scale;
    @Nullable
    private final FloatValue rotation;
    @Nullable
    private final SkewValue skew;
    @Nullable
    private final FloatValue startOpacity;
    @Nullable
    private final FloatValue endOpacity;
    @Nullable
    private final FloatValue skewAngle;
    @Nullable
    private final FloatValue opacity;

    /**
     * All nine properties are null.
     */
    public TransformModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    @Nullable
    public DrawingContent toContent(com.airbnb.lottie.f_2 lottieDrawable, com.airbnb.lottie.model.layer.a_2 layer) {
        return null;
    }

    /**
     * Each call builds a new TransformAnimation over this model.
     */
    public TransformAnimation createContent() {
        return new TransformAnimation(this);
    }

    @Nullable
    public PointValue getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public FloatValue getEndOpacity() {
        return endOpacity;
    }

    @Nullable
    public SkewValue getSkew() {
        return skew;
    }

    @Nullable
    public AnimatedValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public FloatValue getRotation() {
        return rotation;
    }

    @Nullable
    public ScaleValue getScale() {
        return scale;
    }

    @Nullable
    public FloatValue getSkewAngle() {
        return skewAngle;
    }

    @Nullable
    public FloatValue getOpacity() {
        return opacity;
    }

    @Nullable
    public FloatValue getStartOpacity() {
        return startOpacity;
    }

    /**
     * Keep call sites in this exact order. startOpacity, endOpacity, skewAngle and opacity are all
     * FloatValue, so swapping any two still compiles.
     */
    public TransformModel(@Nullable PointValue anchorPoint, @Nullable AnimatedValue<PointF, PointF> position, @Nullable ScaleValue scale, @Nullable FloatValue rotation, @Nullable SkewValue skew, @Nullable FloatValue startOpacity, @Nullable FloatValue endOpacity, @Nullable FloatValue skewAngle, @Nullable FloatValue opacity) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = scale;
        this.rotation = rotation;
        this.skew = skew;
        this.startOpacity = startOpacity;
        this.endOpacity = endOpacity;
        this.skewAngle = skewAngle;
        this.opacity = opacity;
    }
}
