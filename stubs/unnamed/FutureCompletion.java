// Stand-in for ConstraintTrackingWorker's future-completion listener as the recovered sources call it: the delegate's result becomes the worker's, or retry once its constraints are unmet.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class FutureCompletion implements Runnable {
    private final ConstraintTrackingWorker worker;
    private final ListenableFuture future;

    public FutureCompletion(ConstraintTrackingWorker worker, ListenableFuture future, byte kind, boolean flag) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        synchronized (worker.o) {
            if (worker.p) {
                worker.q.i(new RetryResult());
                return;
            }
        }
        // This reads the delegate's result after leaving the lock, whereas
        // ConstraintTrackingWorker hands on the future itself while still holding its lock.
        try {
            worker.q.i(future.get());
        } catch (Exception failure) {
            worker.q.j(failure);
        }
    }
}
