/*
 * Holds one animation segment: a start and end value, the frame range it covers and either one
 * interpolator or separate x and y interpolators. getStartProgress and getEndProgress turn the
 * frame range into fractions of the composition's frame span and cache them in startProgress and
 * endProgress, using Float.MIN_VALUE to mean not yet computed. Keyframes without a composition
 * cover the full 0 to 1 range, and isStatic reports whether any interpolator is set.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
    public final AnimationComposition composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public final float startFrame;
    public Float endFrame;

    /**
     * Cached results of the progress getters; Float.MIN_VALUE means not yet computed.
     */
    public float startProgress;
    public float endProgress;
    /**
     * Every constructor gives these four numeric fields the same fixed initial values.
     */
    public float startValueFloat;
    public float endValueFloat;
    public int startValueInt;
    public int endValueInt;

    public PointF startValueCp;
    public PointF endValueCp;

    /**
     * Single-interpolator form: the x and y interpolators stay null.
     */
    public Keyframe(AnimationComposition composition, Object startValue, Object endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValueCp = null;
        this.endValueCp = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split x and y interpolator form; endFrame stays null, so getEndProgress yields 1.0 when a
     * composition is set.
     */
    public Keyframe(AnimationComposition composition, Object startValue,
                    Object endValue, Interpolator xInterpolator,
                    Interpolator yInterpolator, float startFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValueCp = null;
        this.endValueCp = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(AnimationComposition composition, Object startValue,
                    Object endValue, Interpolator interpolator,
                    Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValueCp = null;
        this.endValueCp = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: no composition, the same value at both ends and no interpolator, so
     * isStatic is true and progress spans 0 to 1.
     */
    public Keyframe(Object value) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValueCp = null;
        this.endValueCp = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the constant form but with distinct start and end values; it also has no composition or
     * interpolator.
     */
    public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
        this.startValueFloat = -3987645.8f;
        this.endValueFloat = -3987645.8f;
        this.startValueInt = 784923401;
        this.endValueInt = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startValueCp = null;
        this.endValueCp = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final float getEndProgress() {
        // Without a composition the end is always 1 and nothing is cached.
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // Adds the segment's length as a fraction of the composition span to the start
                // progress. Example: composition frames 0 to 100, startFrame 25 and endFrame 50
                // give 0.25 + 25 / 100 = 0.5.
                this.endProgress = (float) (getStartProgress() + (double) (this.endFrame.floatValue() - this.startFrame)
                        / (this.composition.endFrame - this.composition.startFrame));
            }
        }
        return this.endProgress;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // Offset of startFrame within the composition span; with frames 0 to 100 and
            // startFrame 25 this is 0.25. Equal composition start and end frames make the float
            // division non-finite.
            this.startProgress = (this.startFrame - this.composition.startFrame)
                    / (this.composition.endFrame - this.composition.startFrame);
        }
        return this.startProgress;
    }

    public final boolean isStatic() {
        // True only when all three interpolators are null, as for the two composition-less
        // constructors.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
