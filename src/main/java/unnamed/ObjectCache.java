/*
 * Shared singleton lookup over a 20-entry bounded cache that returns null for a null key without
 * querying the cache.
 */
package unnamed;

public final class ObjectCache {
   public static final ObjectCache instance = new ObjectCache();
   public final BoundedCache cache = new BoundedCache(20);

   public final CachedValue lookup(String key) {
      if (key == null) {
         return null;
      } else {
         return (CachedValue) this.cache.get(key);
      }
   }
}
