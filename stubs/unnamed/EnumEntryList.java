// Stand-in for kotlin.enums.EnumEntriesList (what enumEntries() returns) as the recovered sources call it.
package unnamed;

import java.util.RandomAccess;

import kotlin.enums.EnumEntries;

public final class EnumEntryList<E extends Enum<E>> extends ArrayEntryList<E> implements EnumEntries<E>, RandomAccess {
    private final E[] entries;

    public EnumEntryList(E[] entries) {
        this.entries = entries;
    }

    @Override
    public E get(int index) {
        // An out-of-range index throws the array's own exception, whereas EnumEntriesList checks
        // the index first and throws with its own message.
        return entries[index];
    }

    @Override
    public int size() {
        return entries.length;
    }
}
