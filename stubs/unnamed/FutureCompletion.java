// Stand-in for ConstraintTrackingWorker's future-completion listener as the recovered sources call it.
package unnamed;

public class FutureCompletion implements Runnable {
    public FutureCompletion(ConstraintTrackingWorker worker, WorkFuture future, byte kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
