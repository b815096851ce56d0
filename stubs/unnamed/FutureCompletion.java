// Stand-in for ConstraintTrackingWorker's future-completion listener as the recovered sources call it.
package unnamed;

public class FutureCompletion implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final WorkFuture future;
    public final byte kind;
    public final boolean flag;

    public FutureCompletion(ConstraintTrackingWorker worker, WorkFuture future, byte kind, boolean flag) {
        this.worker = worker;
        this.future = future;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
