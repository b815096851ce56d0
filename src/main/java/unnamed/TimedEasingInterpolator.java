/*
 * Animation spec that moves a value from an initial to a target value over a fixed number of
 * milliseconds, shaping the progress with an easing curve. Elapsed play time in nanoseconds is
 * clamped to the range from zero to the duration. Velocity is estimated from two values one
 * millisecond apart.
 */
package unnamed;

public final class TimedEasingInterpolator implements TimedFloatSpec {
    public final short durationMillis;
    public final EasingCurve easing;
    public final long durationNanos;
    public final long startNanos;

    public TimedEasingInterpolator(int i, EasingCurve easingCurve) {
        this.durationMillis = (short) i;
        this.easing = easingCurve;
        // Milliseconds become nanoseconds, so 300 ms is 300,000,000 ns.
        this.durationNanos = i * 1000000L;
        this.startNanos = 0L;
    }

    @Override
    public final float getVelocityNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long elapsed = playTimeNanos - this.startNanos;
        if (elapsed < 0) {
            elapsed = 0;
        }
        long duration = this.durationNanos;
        long clamped = elapsed > duration ? duration : elapsed;
        // At the start, and for any play time before it, the caller's initial velocity is returned
        // unchanged.
        if (clamped == 0) {
            return initialVelocity;
        }
        // value change over the last millisecond, scaled to per second
        float previous = getValueNanos(clamped - 1000000L, initialValue, targetValue, initialVelocity);
        // Near the start, the earlier sample's negative time is clamped to zero. For example, at
        // 0.5 ms the difference is taken against the start value.
        return (getValueNanos(clamped, initialValue, targetValue, initialVelocity) - previous) * 1000.0f;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        return this.startNanos + this.durationNanos;
    }

    @Override
    public final float getValueNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long elapsed = playTimeNanos - this.startNanos;
        if (elapsed < 0) {
            elapsed = 0;
        }
        long duration = this.durationNanos;
        long clamped = elapsed > duration ? duration : elapsed;
        // A zero duration jumps straight to the end, which avoids dividing zero by zero.
        float fraction = this.durationMillis == 0 ? 1.0f : ((float) clamped) / ((float) duration);
        float eased = this.easing.transform(fraction);
        // Blends the two values with the eased fraction. With an initial value of 0, a target of
        // 100 and an eased fraction of 0.25, the result is 25.
        float fromPart = (1.0f - eased) * initialValue;
        float toPart = targetValue * eased;
        return fromPart + toPart;
    }
}
