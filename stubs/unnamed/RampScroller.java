// Stand-in for AutoScrollHelper.ClampedScroller as the recovered sources call it.
package unnamed;

public class RampScroller {
    public long startTime;
    public long stopTime;
    public long deltaTime;
    public float stopValue;
    public int rampDownDuration;
    public float velocity;

    public float valueAt(long time) {
        if (time < startTime) {
            return 0f;
        }
        return Math.min(1f, (time - startTime) / 500f);
    }
}
