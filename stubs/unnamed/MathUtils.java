// Stand-in for kotlin.ranges.RangesKt, kotlin.math.MathKt, kotlin.enums.EnumEntriesKt, kotlinx.coroutines.BuildersKt.launch and media3's Assertions.checkArgument as the recovered sources call them.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class MathUtils {
    public static void checkArgument(boolean expression) {
        androidx.core.util.Preconditions.checkArgument(expression);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int clampInt(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    public static int roundToInt(double value) {
        return MathKt.roundToInt(value);
    }

    /** The entries list of an enum, as Kotlin's generated getEntries() keeps it. */
    public static <E extends Enum<E>> EnumEntryList<E> enumEntries(E[] values) {
        return new EnumEntryList<>(values);
    }

    /**
     * launch with Kotlin's default-argument mask: bit 1 leaves the context empty, bit 2 starts at
     * once (CoroutineStart.DEFAULT).
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The start mode is always DEFAULT whatever bit 2 holds; kotlinx's launch$default uses a
        // passed start when that bit is clear.
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }
}
