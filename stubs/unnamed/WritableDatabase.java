// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the recovered sources call it.
package unnamed;

public class WritableDatabase {
    public Object sqliteDatabase;

    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}
