// Stand-in for a Google Mobile Ads serial executor as the recovered sources call it.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    private final ArrayDeque tasks = new ArrayDeque();
    private boolean running;

    /** Runs the tasks one after another on the calling thread. */
    @Override
    public void execute(Runnable task) {
        this.tasks.add(task);
        if (this.running) {
            return;
        }
        this.running = true;
        try {
            Runnable next;
            while ((next = (Runnable) this.tasks.poll()) != null) {
                next.run();
            }
        } finally {
            this.running = false;
        }
    }
}
