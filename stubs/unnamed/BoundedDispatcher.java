// Stand-in for kotlinx.coroutines' LimitedDispatcher as the recovered sources call it.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BoundedDispatcher {
    public static final AtomicIntegerFieldUpdater runningWorkers = AtomicIntegerFieldUpdater.newUpdater(BoundedDispatcher.class, "runningWorkerCount");

    public volatile int runningWorkerCount;
    public final Object allocationLock = new Object();
    public final Object dispatcher;
    public final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    public BoundedDispatcher(Object dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Only polls the queue; the kotlinx dispatcher also frees a worker slot when the queue is
     * empty.
     */
    public Runnable nextTask() {
        return (Runnable) this.queue.poll();
    }
}
