// Stand-in for androidx.work.impl.WorkDatabase's internals (Room database) as the recovered sources call it.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class WorkDatabase {
    public final ReentrantReadWriteLock h = new ReentrantReadWriteLock();
    public boolean f;
    public final OpenHelper c = new OpenHelper();
    private final WorkSpecDao workSpecDao = new WorkSpecDao();

    /** Runs a query. */
    public Cursor i(ChannelSymbol query) {
        return ((SQLiteDatabase) c.l().sqliteDatabase).rawQuery(query.sql, null);
    }

    /** The WorkSpec DAO. */
    public WorkSpecDao n() {
        return workSpecDao;
    }

    /** Room's open helper: l opens the (in-memory) database on first use. */
    public static class OpenHelper {
        private final WritableDatabase database = new WritableDatabase();

        public synchronized WritableDatabase l() {
            if (database.sqliteDatabase == null) {
                // Empty and in-memory; WorkManager's opens its file with Room's tables.
                database.sqliteDatabase = SQLiteDatabase.create(null);
            }
            return database;
        }
    }

    /** androidx.work.impl.model.WorkSpecDao over the stored work specs, by id. */
    public static class WorkSpecDao {
        public final Map<String, WorkSpecEntry> specs = new HashMap<>();

        public WorkSpecEntry g(String id) {
            // Served from specs, not SQL, so it never sees database rows.
            return specs.get(id);
        }
    }
}
