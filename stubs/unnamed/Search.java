// Stand-in for kotlin.collections.ArraysKt and CollectionsKt.arrayListOf as the recovered sources call them.
package unnamed;

import java.util.ArrayList;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Search {
    public static int[] plus(int[] first, int[] second) {
        return ArraysKt.plus(first, second);
    }

    public static <T> ArrayList<T> asList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
