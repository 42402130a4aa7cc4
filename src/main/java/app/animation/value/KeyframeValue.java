/*
 * Wraps a fixed or per-frame value for a Lottie keyframe animation. getInterpolatedValue fills one
 * reused LottieFrameInfo with the frame range, the endpoint values and the progress figures, then
 * passes it to getValue. The base getValue ignores that info and returns the value given to the
 * constructor, so a subclass that overrides getValue can work out a value for each frame.
 */
package app.animation.value;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * Holds a value for a keyframe animation. Subclasses override getValue to compute a value per
 * frame from LottieFrameInfo.
 */
public class KeyframeValue<T> {

    @Nullable
    protected T value;
    /**
     * This one instance is refilled on every call to getInterpolatedValue rather than created anew
     * for each frame.
     */
    private final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
    @Nullable
    private BaseKeyframeAnimation<?, ?> keyframeAnimation;

    public KeyframeValue(@Nullable T value) {
        this.value = value;
    }

    @Nullable
    public T getValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }

    @Nullable
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final T getInterpolatedValue(
            float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress,
            float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.set(
                startFrame, endFrame, startValue, endValue, linearKeyframeProgress,
                interpolatedKeyframeProgress, overallProgress));
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public final void setAnimation(@Nullable BaseKeyframeAnimation<?, ?> keyframeAnimation) {
        this.keyframeAnimation = keyframeAnimation;
    }
}
