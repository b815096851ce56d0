// Stand-in for okhttp3.internal.concurrent.Task as the recovered sources call it.
package unnamed;

public class QueuedTask {
    public final String name;
    public WorkQueue queue;

    public QueuedTask(String name) {
        this.name = name;
    }

    public void run() {
    }
}
