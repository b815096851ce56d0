// Stand-in for kotlin.collections.CollectionsKt.listOf (obfuscated name) as the recovered sources call it.
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class v51 {
    public static <T> List<T> F(T[] elements) {
        return ArraysKt.asList(elements);
    }
}
