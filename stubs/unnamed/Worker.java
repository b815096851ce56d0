// Stand-in for androidx.work.Worker's internals as the recovered sources call it.
package unnamed;

public abstract class Worker {
    public final SettableResult n = new SettableResult();

    public abstract WorkResult doWork();
}
