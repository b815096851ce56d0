// Stand-in for androidx.room.InvalidationTracker.ObserverWrapper as the recovered sources call it.
package unnamed;

/**
 * Empty here; Room's wrapper holds an observer and its table ids.
 */
public class TableObserverEntry {
}
