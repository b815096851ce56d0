// Stand-in for androidx.work.Worker's internals as the recovered sources call it.
package unnamed;

public abstract class Worker {
    public final ConstraintTrackingWorker.SettableResult n = new ConstraintTrackingWorker.SettableResult();

    public abstract WorkResult doWork();
}
