/*
 * Record holding an owner plus a count and a limit, versioned by a snapshot id. assign copies all
 * three fields from another entry while holding RuntimeGlobals.lock. create makes a record for a
 * given snapshot that keeps the owner, while count and limit start at zero.
 */
package unnamed;

public final class CopyableEntry extends VersionedRecord {
    public int count;
    public int limit;
    public RecordValue owner;

    public CopyableEntry(long snapshotId, RecordValue key) {
        super(snapshotId);
        this.owner = key;
    }


    @Override // unnamed.VersionedRecord
    public final void assign(VersionedRecord entry) {
        synchronized (RuntimeGlobals.lock) {
            // A null entry fails here, before any field is copied.
            entry.getClass();
            this.owner = ((CopyableEntry) entry).owner;
            this.count = ((CopyableEntry) entry).count;
            this.limit = ((CopyableEntry) entry).limit;
        }
    }

    @Override // unnamed.VersionedRecord
    public final VersionedRecord create(long snapshotId) {

        return new CopyableEntry(snapshotId, this.owner);
    }
}
