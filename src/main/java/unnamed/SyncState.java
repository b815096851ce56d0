/*
 * Holds a lock object, a volatile state byte that starts at 1 and a volatile timestamp that starts
 * at 0.
 */
package unnamed;

public final class SyncState {
    public final Object lock = new Object();
    public volatile byte state = 1;
    public volatile long timestamp = 0;
}
