/*
 * Insertion-ordered map that can be frozen: every write path first checks the mutable flag, and
 * equality and hashing compare byte-array keys and values by content rather than identity. The
 * shared emptyMap is frozen at class load, and mutableCopy gives a writable map from any instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap extends LinkedHashMap {
    public static final FreezableMap emptyMap = new FreezableMap();
    /**
     * Writes are allowed only while true; ensureMutable checks it before put, putAll, remove and
     * clear.
     */
    public boolean mutable;

    public FreezableMap() {
        this.mutable = true;
    }

    /**
     * Leaves mutable at its default false, so the copy is frozen until a caller such as
     * mutableCopy sets the flag.
     */
    public FreezableMap(Map map) {
        super(map);
    }

    private static int hashBytes(byte[] arr) {
        int hash = ByteHashing.hash(arr.length, arr, 0, arr.length);
        // A zero content hash is replaced by 1; Integer.hashCode returns its argument unchanged.
        return Integer.hashCode((hash == 0) ? 1 : hash);
    }

    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            return FreezableMap.hashBytes(((byte[])obj));
        }
        if (obj instanceof ByteSequence) {
            ErrorHelper.unsupportedOperation();
            return 0;
        }
        return obj.hashCode();
    }

    public final FreezableMap mutableCopy() {
        // An empty source gives a fresh writable map instead of a copy.
        if (this.isEmpty()) {
            return new FreezableMap();
        }
        FreezableMap thisCopy = new FreezableMap(this);
        thisCopy.mutable = true;
        return thisCopy;
    }

    public final void ensureMutable() {
        if (!this.mutable) {
            ErrorHelper.unsupportedOperation();
        }
    }

    @Override
    public void clear() {
        this.ensureMutable();
        super.clear();
    }

    @Override
    public Set entrySet() {
        // Empty maps answer with the shared immutable empty set.
        return this.isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof Map) {
            if(this != (Map)obj) {
                // Maps of different size are unequal; otherwise each entry's key must exist in the
                // other map with a matching value, using Arrays.equals when both values are byte
                // arrays and equals otherwise.
                if(this.size() == ((Map)obj).size()) {
                    Iterator it = this.entrySet().iterator();
                    while(true) {
                        if(it.hasNext()) {
                            Object obj1 = it.next();
                            if(((Map)obj).containsKey(((Map.Entry)obj1).getKey())) {
                                Object obj2 = ((Map.Entry)obj1).getValue();
                                Object obj3 = ((Map)obj).get(((Map.Entry)obj1).getKey());
                                if(!(obj2 instanceof byte[]) || !(obj3 instanceof byte[])) {
                                    if(obj2.equals(obj3)) {
                                        continue;
                                    }
                                }
                                else if(!Arrays.equals(((byte[])obj2), ((byte[])obj3))) {
                                }
                                else {
                                    continue;
                                }
                                return false;
                            }
                            return false;
                        }
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator i = this.entrySet().iterator();
        int sum = 0;
        while(true) {
            if(i.hasNext()) {
                Object obj = i.next();
                // Sums key-hash XOR value-hash per entry, the Map contract's formula, with hashOf
                // hashing byte arrays by content.
                sum += FreezableMap.hashOf(((Map.Entry)obj).getKey()) ^ FreezableMap.hashOf(((Map.Entry)obj).getValue());
            }
            else {
                break;
            }
        }
        return sum;
    }

    @Override
    public Object put(Object key, Object value) {
        this.ensureMutable();
        // getClass on a null key or value throws NullPointerException, so nulls are rejected
        // before insertion.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map m) {
        this.ensureMutable();
        Iterator it = m.keySet().iterator();
        while(it.hasNext()) {
            Object key = it.next();
            // Every key and value is null-checked before any entry is copied, so a null anywhere
            // leaves this map unchanged.
            key.getClass();
            m.get(key).getClass();
        }
        super.putAll(m);
    }

    @Override
    public Object remove(Object key) {
        this.ensureMutable();
        return super.remove(key);
    }

    static {
        // Runs after the constructor set the flag to true, freezing the shared instance.
        FreezableMap.emptyMap.mutable = false;
    }
}
