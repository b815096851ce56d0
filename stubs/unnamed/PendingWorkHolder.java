// Stand-in for a holder of queued pending work as the recovered sources call it.
package unnamed;

public final class PendingWorkHolder {
    public final TaskDeque queue = new TaskDeque();
}
