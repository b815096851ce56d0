// Stand-in for kotlin.collections.CollectionsKt.listOf as the recovered sources call it.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListFactory {
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
