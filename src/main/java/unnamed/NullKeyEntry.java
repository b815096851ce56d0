/*
 * Map entry whose key is always null, holding a mutable value tied to a map owner. Equality and
 * hashing follow the Map.Entry contract for a null key, so it equals any entry with a null key and
 * an equal value.
 */
package unnamed;

import java.util.Map;

public final class NullKeyEntry implements Map.Entry, Comparable {
    public final MapOwner map;
    public Object value;

    public NullKeyEntry(MapOwner map, Object value) {
        this.map = map;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        NullKeyEntry o = (NullKeyEntry) obj;

        o.getClass();
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            // Values are compared null-safely, so two null values count as equal.
            if (entry.getKey() == null && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return null;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        // A null key hashes to 0, so the entry hash reduces to the value hash (0 XOR value hash),
        // as Map.Entry requires.
        if (this.value == null) {
            return 0;
        }
        return this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        this.map.f();
        // The replaced value is returned, as the Map.Entry contract requires.
        Object previousValue = this.value;
        this.value = obj;

        return previousValue;
    }

    @Override
    public final String toString() {
        return "null=" + this.value;
    }
}
