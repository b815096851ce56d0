// Stand-in for okhttp3.internal.concurrent.TaskRunner as the recovered sources call it.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public final Backend backend = new Backend();

    public QueuedTask awaitNextTask() {
        return null;
    }

    public void runTask(QueuedTask task) {
        task.run();
    }

    /** The runner's backend; executor is its thread pool. */
    public static class Backend {
        public ThreadPoolExecutor executor;
    }
}
