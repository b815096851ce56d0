// Stand-in for AutoScrollHelper.ClampedScroller as the recovered sources call it (rampDownDuration is its effective ramp-down, set when it stops).
package unnamed;

public class RampScroller {
    /** AutoScrollHelper's default ramp-up, in ms. */
    private static final int RAMP_UP_DURATION = 500;

    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocity;

    /** The ramp at the time: up to 0.5 over the ramp-up after the start, then from 1 - stopValue to 1 over the ramp-down after the stop. */
    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        if (stopTime < 0 || time < stopTime) {
            return 0.5f * MathUtils.clamp((time - startTime) / (float) RAMP_UP_DURATION, 0f, 1f);
        }
        return (1f - stopValue) + stopValue * MathUtils.clamp((time - stopTime) / (float) rampDownDuration, 0f, 1f);
    }
}
