// Stand-in for kotlin.collections.EmptySet as the recovered sources call it.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySets {
    public static final Set EMPTY = SetsKt.emptySet();
}
