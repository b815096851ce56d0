// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver as the recovered sources call it.
package unnamed;

public class Dispatcher {
    public final Object lock = new Object();
    public boolean dispatching;
    public final EntryVector entries = new EntryVector();

    public boolean hasPendingChanges() {
        return false;
    }
}
