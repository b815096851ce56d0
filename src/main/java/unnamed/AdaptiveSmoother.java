/*
 * Keeps an exponentially smoothed rate of change of y per unit of x, clamped to a range from 0 up
 * to an upper bound. Each update compares the new pair with the stored previous pair. reset and
 * setFrequency restore the unset marker, so the next update starts fresh from the upper bound.
 */
package unnamed;

import android.util.Range;

public final class AdaptiveSmoother {
    /**
     * Clamping range for each raw rate; its upper bound is also the starting smoothed value and
     * the fallback sample.
     */
    public Range range;
    public double smoothed;
    public long lastX;
    public long lastY;

    public AdaptiveSmoother() {
        Range<Double> range = new Range<>(Double.valueOf(0.0d), Double.valueOf(1.0d));
        this.range = range;
        this.smoothed = range.getUpper().doubleValue();
        this.lastX = -9223372036854775807L;
        this.lastY = -9223372036854775807L;
    }

    public final void update(long x, long y) {
        double doubleValue;
        // The unset marker is rejected as input because the stored coordinates use it to mean that
        // there is no previous sample.
        MathUtils.checkArgument(x != -9223372036854775807L);
        MathUtils.checkArgument(y != -9223372036854775807L);
        long previousX = this.lastX;
        if (previousX != -9223372036854775807L) {
            long previousY = this.lastY;
            if (previousY != -9223372036854775807L) {
                // Equal x values would divide by zero, so they fall through to the fallback sample
                // instead.
                if (x != previousX) {
                    doubleValue = ((double) (y - previousY)) / (x - previousX);
                    // Example: range 0 to 1, smoothed 1, previous (0, 0) and new (10, 5) give a
                    // rate of 0.5, so the new value is about 0.2·0.5 + 0.8·1 = 0.9.
                    double doubleValue2 = (((Double) this.range.clamp(Double.valueOf(doubleValue))).doubleValue() * 0.20000000298023224d) + (this.smoothed * 0.800000011920929d);
                    this.smoothed = doubleValue2;
                    this.lastX = x;
                    this.lastY = y;
                    return;
                }
            }
        }
        // Used for the first sample after a reset and for a repeated x; the upper bound is blended
        // in as if it were the measured rate.
        doubleValue = ((Double) this.range.getUpper()).doubleValue();
        double doubleValue22 = (((Double) this.range.clamp(Double.valueOf(doubleValue))).doubleValue() * 0.20000000298023224d) + (this.smoothed * 0.800000011920929d);
        this.smoothed = doubleValue22;
        this.lastX = x;
        this.lastY = y;
    }

    public final void setFrequency(float f) {
        // A positive f keeps 1/f finite and positive; for example, f = 2 gives a range of 0 to
        // 0.5, and reset then starts smoothing from 0.5.
        boolean z = f > 0.0f;
        MathUtils.checkArgument(z);
        this.range = new Range(Double.valueOf(0.0d), Double.valueOf(1.0d / ((double) f)));

        reset();
    }

    public final void reset() {
        this.smoothed = ((Double) this.range.getUpper()).doubleValue();
        this.lastX = -9223372036854775807L;
        this.lastY = -9223372036854775807L;
    }
}
