// Stand-in for kotlin.collections.EmptySet as the recovered sources call it.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySetHolder {
    public static final Set INSTANCE = SetsKt.emptySet();
}
