/*
 * Exposes one shared, unsynchronized raw HashSet as a static field.
 */
package unnamed;

import java.util.HashSet;

public final class ActiveRegistry {
    public static final HashSet entries = new HashSet();
}
