// Stand-in for kotlin.collections.ArraysKt.indexOf as the recovered sources call it.
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    public static int indexOf(long[] array, long element) {
        return ArraysKt.indexOf(array, element);
    }
}
