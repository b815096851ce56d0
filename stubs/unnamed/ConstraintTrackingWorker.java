// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker's internals as the recovered sources call it.
package unnamed;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static final String s = "ConstraintTrkngWrkr";

    public final Context context;
    public final Object o = new Object();
    public boolean p;
    public final SettableResult q = new SettableResult();
    public Delegate r;
    public final Object n = null;
    private final UUID id = UUID.randomUUID();

    public ConstraintTrackingWorker(Context context) {
        this.context = context;
    }

    public Context getApplicationContext() {
        return context;
    }

    public InputData getInputData() {
        return new InputData();
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public UUID getId() {
        return id;
    }

    public Object getTaskExecutor() {
        return null;
    }

    public Executor getBackgroundExecutor() {
        return Runnable::run;
    }

    /** The delegated worker (ListenableWorker). */
    public interface Delegate {
        WorkFuture startWork();
    }

    /** androidx.work.Data. */
    public static class InputData {
        public String b(String key) {
            return null;
        }
    }

    /** androidx.work.WorkerFactory. */
    public static class WorkerFactory {
        public Delegate a(Context context, String className, Object parameters) {
            return null;
        }
    }
}
