/*
 * Keeps two string-keyed LongMap tables. The static one is copied once from the constructor map
 * and read destructively by lookup. The dynamic one is created on the first register call and
 * collects handler lists per key, while test passes event filtering to the Options predicate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrieRegistry implements KeyRegistry {
    public LongMap dynamicTrie;
    public final Options predicate;
    public final LongMap staticTrie;

    public TrieRegistry(Map map, Options predicate) {
        LongMap trie;
        this.predicate = predicate;
        // A null or empty map leaves staticTrie null, and lookup then always returns null.
        if (map == null || map.isEmpty()) {
            trie = null;
        } else {
            trie = new LongMap(map.size());
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                trie.put(entry.getKey(), entry.getValue());
            }
        }
        this.staticTrie = trie;
    }

    @Override
    public final Registration register(String key, VoidAction handler) {
        int length = key.length();
        for (int i = 0; i < length; i++) {
            // The first non-whitespace character accepts the key. A key that is empty or all
            // whitespace ends the loop and reaches the illegal-argument path.
            if (!CharUtil.isWhitespace(key.charAt(i))) {
                LongMap existing = this.dynamicTrie;
                if (existing == null) {
                    long[] jArr = EmptyArrays.EMPTY_LONG_ARRAY;
                    existing = new LongMap();
                    this.dynamicTrie = existing;
                }
                List list = (List) existing.get(key);
                if (list == null) {
                    list = new ArrayList();
                    existing.put(key, list);
                }
                // Registering the same handler twice under one key adds it twice. The returned
                // RegistryEntry holds the map, the key and the handler.
                list.add(handler);
                return new RegistryEntry(existing, key, handler, (byte) 11);
            }
        }
        Preconditions.throwIllegalArgument("Registered key is empty or blank");
        return null;
    }

    @Override
    public final boolean test(Object event) {
        return ((Boolean) this.predicate.invoke(event)).booleanValue();
    }

    @Override
    public final Object lookup(String key) {
        LongMap staticMap = this.staticTrie;
        List list = staticMap != null ? (List) staticMap.remove(key) : null;
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1 && staticMap != null) {
            // Put the remaining entries back so the next lookup gets the following one.
            List rest = list.subList(1, list.size());
            int idx = staticMap.findInsertIndex(key);
            if (idx < 0) {
                // A negative index encodes a missing key as the bitwise complement of its
                // insertion point, so -4 becomes 3.
                idx ^= -1;
            }
            Object[] values = staticMap.values;
            Object existing = values[idx];
            staticMap.keys[idx] = key;
            values[idx] = rest;
            List oldRest = (List) existing;
        }
        return list.get(0);
    }
}
