/*
 * Pairs a CacheSource with a map of entries, storing both references as passed.
 */
package unnamed;

import java.util.HashMap;

public final class ProductCache {
    public final CacheSource source;
    public final HashMap entries;

    public ProductCache(CacheSource source, HashMap entries) {
        this.source = source;
        this.entries = entries;
    }
}
