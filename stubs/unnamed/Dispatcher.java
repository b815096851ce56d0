// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver as the recovered sources call it.
package unnamed;

public class Dispatcher {
    public final Object lock = new Object();
    public boolean dispatching;
    public final EntryVector entries = new EntryVector();

    /** Whether an observed scope still holds changed values to send. */
    public boolean hasPendingChanges() {
        synchronized (lock) {
            for (int i = 0; i < entries.size; i++) {
                if (((ObservedScope) entries.content[i]).observed.isNotEmpty()) {
                    return true;
                }
            }
            return false;
        }
    }
}
