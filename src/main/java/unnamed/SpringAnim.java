/*
 * Two pure float helpers with no state, which callers combine to shape the progress of an
 * animation.
 */
package unnamed;

/**
 * The easing arithmetic AnalogClockView's reveal animations share. With subMulTimes(t, 2, 3, t * t)
 * it is the smoothstep curve t * t * (3 - 2t); mulAddTimes maps a 0..1 progress onto a range that
 * starts at `offset`, as a fraction of `scale`.
 */
public final class SpringAnim {
    private SpringAnim() {
    }

    /** Returns (c - b * a) * d. */
    public static float subMulTimes(float a, float b, float c, float d) {
        // Worked example of the smoothstep use: at t = 0.5, subMulTimes(0.5, 2, 3, 0.25) gives (3
        // - 1) * 0.25 = 0.5.
        return (c - b * a) * d;
    }

    /** Returns (value * factor + offset) * scale. */
    public static float mulAddTimes(float value, float factor, float offset, float scale) {
        // Example: mulAddTimes(0.5, 0.4, 0.6, 100) gives (0.2 + 0.6) * 100 = 80.
        return (value * factor + offset) * scale;
    }
}
