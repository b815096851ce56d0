// Stand-in for kotlin.collections.CollectionsKt as the recovered sources call it.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class Lists {
    public static <T> List<T> listOf(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonListOf(T element) {
        return CollectionsKt.listOf(element);
    }

    /** CollectionsKt.arrayListOf. */
    public static <T> ArrayList<T> asList(T[] elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(List<T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T lastOrNull(List<T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> T getOrNull(List<T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> allButFirst(Iterable<T> list) {
        return CollectionsKt.drop(list, 1);
    }

    public static <T> List<T> plus(Collection<T> first, Iterable<T> second) {
        return CollectionsKt.plus(first, second);
    }

    public static <T> List<T> sortedWith(Iterable<T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static <T> List<T> toList(Iterable<T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> List<T> toMutableList(Collection<T> items) {
        return CollectionsKt.toMutableList(items);
    }
}
