// Stand-in for androidx.room.InvalidationTracker as the recovered sources call it.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class TableInvalidationTracker {
    public WorkDatabase database;
    public Statement cleanupStatement;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final ArrayList observers = new ArrayList();

    public boolean ensureInitialized() {
        // True whenever database is set; Room's also needs the database open and initialized.
        return database != null;
    }

    /** A compiled statement. */
    public interface Statement {
        void execute();
    }
}
