// Stand-in for kotlin.collections.ArraysKt as the recovered sources call it.
package unnamed;

import kotlin.collections.ArraysKt;

public final class Search {
    public static int[] plus(int[] first, int[] second) {
        return ArraysKt.plus(first, second);
    }

    public static int indexOf(long[] array, long element) {
        return ArraysKt.indexOf(array, element);
    }
}
