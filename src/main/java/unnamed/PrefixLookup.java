/*
 * Stores lists of entries keyed by byte-string prefixes (wl6). For a byte array, it returns the
 * entries under the empty prefix together with those under the array's first five bytes. Arrays
 * shorter than five bytes match only the empty-prefix list. When both lists exist they are joined
 * through dd6, otherwise whichever one exists is returned, or a new empty ArrayList if neither
 * does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixLookup
{
    public static final wl6 EMPTY_PREFIX;
    public final HashMap entries;
    
    static {
        // The empty-prefix key is built once and reused, so every lookup finds the entries that
        // apply to all inputs.
        EMPTY_PREFIX = wl6.a(new byte[0]);
    }
    
    public PrefixLookup(final HashMap entries) {
        this.entries = entries;
    }
    
    public final Iterable lookup(final byte[] array) {
        final wl6 emptyPrefix = PrefixLookup.EMPTY_PREFIX;
        final HashMap entries = this.entries;
        final List list = (List)entries.get(emptyPrefix);
        List list2;
        // Entries keyed by the first five bytes of the input.
        if (array.length >= 5) {
            final int length = array.length;
            int n = 5;
            if (5 > length) {
                n = array.length;
            }
            list2 = (List)entries.get(new wl6(array, n));
        }
        else {
            list2 = null;
        }
        if (list == null) {
            if (list2 != null) {
                return list2;
            }
            return new ArrayList();
        }
        else {
            if (list2 == null) {
                return list;
            }
            // The five-byte prefix list is passed to dd6 before the empty-prefix list.
            return new dd6(this, list2, list);
        }
    }
}
