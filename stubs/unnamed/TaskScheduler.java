// Stand-in for okhttp3.internal.concurrent.TaskRunner as the recovered sources call it.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public final Backend backend = new Backend();
    /** The tasks ready to run, in order; filled and taken under this runner's lock. */
    public final ArrayDeque<QueuedTask> readyTasks = new ArrayDeque<>();

    /** The next ready task, or null when none is left. */
    public QueuedTask awaitNextTask() {
        // Never waits here; OkHttp's waits for tasks scheduled later.
        return readyTasks.poll();
    }

    public void runTask(QueuedTask task) {
        // No rescheduling or thread renaming here, unlike OkHttp's.
        task.run();
    }

    /** The runner's backend; executor is its thread pool. */
    public static class Backend {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<>());
    }
}
