/*
 * Iterable list of TrackedEntry objects whose handles can be cancelled in bulk, by the record they
 * point to.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryCollection implements Iterable {
    public final ArrayList entries = new ArrayList();

    /**
     * Matches by reference, not equals; returns false and cancels nothing when no entry holds the
     * record.
     */
    public final boolean cancelMatching(ProtoRecord record) {
        // Matches are gathered first and cancelled afterwards, so a cancel that changes entries
        // cannot disturb the loop over them.
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.entries) {
            TrackedEntry entry = (TrackedEntry) obj;
            if (entry.record == record) {
                arrayList.add(entry);
            }
        }
        if (arrayList.isEmpty()) {
            return false;
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((TrackedEntry) it.next()).handle.cancel();
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.entries.iterator();
    }
}
