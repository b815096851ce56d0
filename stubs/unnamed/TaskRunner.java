// Stand-in for datatransport's SynchronizationGuard.CriticalSection as the recovered sources call it.
package unnamed;

public interface TaskRunner {
    Object runTask();
}
