// Stand-in for kotlin.collections.EmptyMap as the recovered sources call it.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapHolder {
    public static final Map EMPTY = MapsKt.emptyMap();

    private EmptyMapHolder() {
    }
}
