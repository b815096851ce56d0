// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker's internals as the recovered sources call it.
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;
import java.util.concurrent.Executor;

public class ConstraintTrackingWorker {
    public static final String s = "ConstraintTrkngWrkr";

    public final Context context;
    public final Object o = new Object();
    public boolean p;
    public final SettableResult q = new SettableResult();
    public Delegate r;
    public final WorkerParameters n;

    public ConstraintTrackingWorker(Context context, WorkerParameters parameters) {
        this.context = context;
        this.n = parameters;
    }

    public Context getApplicationContext() {
        return context;
    }

    public InputData getInputData() {
        return n.getInputData()::getString;
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public UUID getId() {
        return n.getId();
    }

    public TaskExecutor getTaskExecutor() {
        return n.getTaskExecutor();
    }

    public Executor getBackgroundExecutor() {
        return n.getBackgroundExecutor();
    }

    /** The delegated worker (ListenableWorker). */
    public interface Delegate {
        ListenableFuture startWork();
    }

    /** androidx.work.Data (b = getString). */
    public interface InputData {
        String b(String key);
    }

    /** androidx.work.WorkerFactory: a makes the named worker with the parameters' factory (else by reflection), null when it can't. */
    public static class WorkerFactory {
        public Delegate a(Context context, String className, WorkerParameters parameters) {
            try {
                ListenableWorker worker = parameters.getWorkerFactory().createWorkerWithDefaultFallback(context, className, parameters);
                return worker::startWork;
            } catch (Exception failure) {
                return null;
            }
        }
    }
}
