/*
 * Creates two shared executors once, when the class is first loaded, for client work to run on.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ClientExecutors {

    public static final ThreadPoolExecutor DEFAULT_POOL;
    public static final ExecutorService SINGLE_EXECUTOR;

    static {
        SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
        NamedThreadFactory factory = new NamedThreadFactory("ClientDefault", (byte) 0);
        // A SynchronousQueue holds no tasks, so each task goes to an idle thread or to a new one
        // with no upper limit. Threads beyond the two core threads end after ten idle seconds.
        DEFAULT_POOL = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, queue, factory);

        ExecutorService service = Executors.newSingleThreadExecutor(
                new NamedThreadFactory("ClientSingle", (byte) 0)
        );
        // Has one worker thread, so tasks run one at a time in submission order.
        SINGLE_EXECUTOR = service;
    }
}
