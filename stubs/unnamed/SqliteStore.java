// Stand-in for datatransport's SQLiteEventStore as the recovered sources call it.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class SqliteStore {
    public final SQLiteDatabase database;
    public final Clock clock;

    public SqliteStore(SQLiteDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /** datatransport's Clock. */
    public interface Clock {
        long getTime();
    }
}
