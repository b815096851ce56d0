// Stand-in for kotlin.Unit as the recovered sources call it.
package unnamed;

import kotlin.Unit;

public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
