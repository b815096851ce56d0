/*
 * Kotlin one-argument function whose behaviour depends on mode. Modes 0 and 1 return whether the
 * collection contains the argument. Any other mode casts the argument to a List, keeps only the
 * elements also in the collection, and returns whether the list changed.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionPredicate implements Function1 {

    public final byte mode;

    public final Collection collection;

    public CollectionPredicate(Collection collection, byte b) {
        this.mode = b;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object key) {
        byte b = mode;
        Collection c = collection;
        switch (b) {
            case 0:
                return c.contains(key);
            case 1:
                return c.contains(key);
            default:
                return ((List) key).retainAll(c);
        }
    }
}
