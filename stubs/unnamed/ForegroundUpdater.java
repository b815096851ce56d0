// Stand-in for WorkManager's WorkForegroundUpdater as the recovered sources call it.
package unnamed;

import java.util.concurrent.Executor;

public final class ForegroundUpdater {
    public final Executor taskExecutor;

    public ForegroundUpdater(Executor taskExecutor) {
        this.taskExecutor = taskExecutor;
    }
}
