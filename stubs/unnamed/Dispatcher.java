// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver as the recovered sources call it.
package unnamed;

public class Dispatcher {
    public final Object lock = new Object();
    public boolean dispatching;
    public final EntryVector entries = new EntryVector();

    /** Whether an observed scope still holds changed values to send (a full slot in its set). */
    public boolean hasPendingChanges() {
        synchronized (lock) {
            for (int i = 0; i < entries.size; i++) {
                long[] metadata = ((ObservedScope) entries.content[i]).observed.metadata;
                // The last word only repeats the first slots' bytes.
                for (int j = 0; j < metadata.length - 1; j++) {
                    for (int shift = 0; shift < 64; shift += 8) {
                        if ((metadata[j] >>> shift & 255L) < 128L) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
    }
}
