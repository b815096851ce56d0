// Stand-in for androidx.work.impl.WorkDatabase's internals (Room database) as the recovered sources call it.
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class WorkDatabase {
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public boolean f;
    public final OpenHelper c = new OpenHelper();

    /** Runs a query. */
    public Cursor i(ChannelSymbol query) {
        return new MatrixCursor(new String[0]);
    }

    /** The WorkSpec DAO. */
    public WorkSpecDao n() {
        return new WorkSpecDao();
    }

    /** Room's open helper. */
    public static class OpenHelper {
        public WritableDatabase l() {
            return new WritableDatabase();
        }
    }

    /** androidx.work.impl.model.WorkSpecDao. */
    public static class WorkSpecDao {
        public WorkSpecEntry g(String id) {
            return null;
        }
    }
}
