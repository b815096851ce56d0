// Stand-in for androidx.sqlite.db.SupportSQLiteDatabase as the recovered sources call it; hands on to its SQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class WritableDatabase {
    public Object sqliteDatabase;

    public void beginTransaction() {
        ((SQLiteDatabase) sqliteDatabase).beginTransaction();
    }

    public void setTransactionSuccessful() {
        ((SQLiteDatabase) sqliteDatabase).setTransactionSuccessful();
    }

    public void endTransaction() {
        ((SQLiteDatabase) sqliteDatabase).endTransaction();
    }
}
