// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault as the recovered sources call it.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
