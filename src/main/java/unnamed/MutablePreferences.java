/*
 * Insertion-ordered preference map keyed by StringWrapper that can be frozen: every write first
 * calls checkNotFrozen, which throws once the flag in frozenFlag is set. Byte arrays are copied
 * both when stored and when read through asMap, so neither side can change the other's bytes.
 * equals and hashCode compare byte arrays by content.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences extends PreferenceMap {
    public final LinkedHashMap entries;
    /**
     * Its target is read as an AtomicBoolean; true means frozen, and any later write throws.
     */
    public final MultiDispatcher frozenFlag;

    public MutablePreferences(boolean z) {
        this(new LinkedHashMap(), z);
    }

    @Override
    public final Map asMap() {
        Iterable iterableK = (Iterable) this.entries.entrySet();
        int capacity = MapCapacity.forSize(CollectionSizes.sizeOrDefault(iterableK, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) iterableK) {
            Object value = entry.getValue();
            KeyValuePair pair;
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                pair = new KeyValuePair(entry.getKey(), Arrays.copyOf(bytes, bytes.length));
            } else {
                pair = new KeyValuePair(entry.getKey(), entry.getValue());
            }
            linkedHashMap.put(pair.first, pair.second);
        }
        Map mapUnmodifiableMap = Collections.unmodifiableMap(linkedHashMap);
        return mapUnmodifiableMap;
    }

    public final void checkNotFrozen() {
        if (!((AtomicBoolean) this.frozenFlag.target).get()) {
        } else {
            ErrorReporter.throwIllegalState("Do mutate preferences once returned to DataStore.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MutablePreferences)) {
            return false;
        }
        LinkedHashMap map = ((MutablePreferences) obj).entries;
        LinkedHashMap map2 = this.entries;
        // The same backing map means equal; otherwise the sizes must match and each of the other
        // map's entries must be found here with an equal value.
        if (map == map2) {
            return true;
        }
        if (map.size() != map2.size()) {
            return false;
        }
        // The sizes are already equal here, so one empty map means both are empty.
        if (map.isEmpty()) {
            return true;
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object obj2 = map2.get(entry.getKey());
            // putValue never stores null, so a null lookup means the key is absent.
            if (obj2 == null) {
                return false;
            }
            Object value = entry.getValue();
            boolean same;
            // Arrays have identity equals, so byte arrays are compared by content; a byte[] on one
            // side and anything else on the other counts as unequal.
            if (value instanceof byte[]) {
                same = obj2 instanceof byte[] && Arrays.equals((byte[]) value, (byte[]) obj2);
            } else {
                same = Checks2.areEqual(value, obj2);
            }
            if (!same) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Sums only the value hashes and leaves the keys out, so order does not matter, and
        // content-equal byte arrays give equal hashes.
        Iterator it = this.entries.entrySet().iterator();
        int iHashCode = 0;
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            if (value instanceof byte[]) {
                value = Arrays.hashCode((byte[]) value);
            }
            iHashCode += value.hashCode();
        }
        return iHashCode;
    }

    public final void set(StringWrapper key, Object value) {
        putValue(key, value);
    }

    public final void putValue(StringWrapper key, Object value) {
        // The frozen check runs before any change, so a frozen map is left untouched when it
        // throws.
        checkNotFrozen();
        LinkedHashMap map = this.entries;
        // A null value removes the key instead of being stored; e.g. set(key, null) after set(key,
        // 3) leaves no entry for key.
        if (value == null) {
            checkNotFrozen();
            map.remove(key);
            return;
        }
        if (value instanceof Set) {
            Set setUnmodifiableSet = Collections.unmodifiableSet(Lists.toSet((Iterable) value));
            map.put(key, setUnmodifiableSet);
        } else if (value instanceof byte[]) {
            Object objCopyOf = Arrays.copyOf((byte[]) value, ((byte[]) value).length);
            map.put(key, objCopyOf);
        } else {
            map.put(key, value);
        }
    }

    @Override
    public final String toString() {
        return Lists.joinToString((Iterable) this.entries.entrySet(), ",\n", "{\n", "\n}", PathAndEntryFunction.ENTRY_FORMATTER, 24);
    }

    /**
     * The given map becomes the backing store as it is; z goes to MultiDispatcher to form
     * frozenFlag.
     */
    public MutablePreferences(LinkedHashMap linkedHashMap, boolean z) {
        this.entries = linkedHashMap;
        this.frozenFlag = new MultiDispatcher(z);
    }
}
