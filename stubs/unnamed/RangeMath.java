// Stand-in for kotlin.ranges.RangesKt.coerceIn as the recovered sources call it.
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeMath {
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
