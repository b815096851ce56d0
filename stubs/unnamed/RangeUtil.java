// Stand-in for kotlin.ranges.RangesKt.coerceIn as the recovered sources call it.
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeUtil {
    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
