// Stand-in for okhttp3.internal.concurrent.Task as the recovered sources call it: each task says what its run does.
package unnamed;

public abstract class QueuedTask {
    public final String name;
    public WorkQueue queue;

    public QueuedTask(String name) {
        this.name = name;
    }

    public abstract void run();
}
