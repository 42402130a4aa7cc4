/*
 * Holds the animatable values of a layer transform: anchor point, position, scale, rotation, skew,
 * skew angle and three opacity values, each of which may be null. It implements the library's
 * ContentModel, but toContent returns null, so no drawing content is built from it. createContent
 * instead wraps the model in a TransformAnimation, which can read the values through the getters.
 * All fields are final and set once in the constructor.
 */
package animatable;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import animation.TransformAnimation;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePathValue;
import com.airbnb.lottie.model.animatable.AnimatableScaleValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.ContentModel;
import com.airbnb.lottie.model.layer.BaseLayer;

public class TransformModel implements ContentModel {

    @Nullable
    private final AnimatablePathValue anchorPoint;
    @Nullable
    private final AnimatableValue<PointF, PointF> position;
    @Nullable
    private final AnimatableScaleValue scale;
    @Nullable
    private final AnimatableFloatValue rotation;
    @Nullable
    private final AnimatableFloatValue skew;
    @Nullable
    private final AnimatableFloatValue startOpacity;
    @Nullable
    private final AnimatableFloatValue endOpacity;
    @Nullable
    private final AnimatableFloatValue skewAngle;
    @Nullable
    private final AnimatableFloatValue opacity;

    /**
     * Leaves all nine values null, giving a transform with no animated properties.
     */
    public TransformModel() {
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    @Nullable
    public DrawingContent toContent(LottieDrawable lottieDrawable, BaseLayer layer) {
        // Produces no drawing content; callers of toContent get null and must handle it.
        return null;
    }

    /**
     * Each call builds a new TransformAnimation over this same model.
     */
    public TransformAnimation createContent() {
        return new TransformAnimation(this);
    }

    /**
     * The getters return the stored fields as given, which is null wherever the constructor
     * received null.
     */
    @Nullable
    public AnimatablePathValue getAnchorPoint() {
        return anchorPoint;
    }

    @Nullable
    public AnimatableFloatValue getEndOpacity() {
        return endOpacity;
    }

    @Nullable
    public AnimatableFloatValue getSkew() {
        return skew;
    }

    @Nullable
    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    @Nullable
    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    @Nullable
    public AnimatableScaleValue getScale() {
        return scale;
    }

    @Nullable
    public AnimatableFloatValue getSkewAngle() {
        return skewAngle;
    }

    @Nullable
    public AnimatableFloatValue getOpacity() {
        return opacity;
    }

    @Nullable
    public AnimatableFloatValue getStartOpacity() {
        return startOpacity;
    }

    /**
     * Keep call sites in this exact order. startOpacity, endOpacity, skewAngle and opacity are all
     * AnimatableFloatValue, so swapping any two still compiles.
     */
    public TransformModel(@Nullable AnimatablePathValue anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable AnimatableScaleValue scale, @Nullable AnimatableFloatValue rotation, @Nullable AnimatableFloatValue skew, @Nullable AnimatableFloatValue startOpacity, @Nullable AnimatableFloatValue endOpacity, @Nullable AnimatableFloatValue skewAngle, @Nullable AnimatableFloatValue opacity) {
        // Arguments are stored as given, with no null check and no defaults filled in.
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
