// Stand-in for androidx.sqlite.db.SimpleSQLiteQuery as the recovered sources call it.
package unnamed;

public class ChannelSymbol {
    public final String sql;

    public ChannelSymbol(String sql, byte kind) {
        this.sql = sql;
    }
}
