// Stand-in for kotlin.collections.CollectionsKt.listOf as the recovered sources call it.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class ListSupport {
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
