// Stand-in for kotlin.ranges.RangesKt.coerceIn as the recovered sources call it.
package unnamed;

import kotlin.ranges.RangesKt;

public final class RangeUtils {
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
