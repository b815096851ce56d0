// Stand-in for WorkManager's WorkForegroundRunnable as the recovered sources call it.
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

public final class ForegroundTask {
    public static final int LOG_ID = 0;

    public final SettableResult future = new SettableResult();
    public Context context;
    public WorkItemSpec workSpec;
    public ListenableWorker worker;
    public ForegroundUpdater updater;

    /** Stand-in for the worker's run-in-foreground mark, which the served WorkManager keeps internal. */
    public static void markRunInForeground(ListenableWorker worker) {
    }
}
