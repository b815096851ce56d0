// Stand-in for okhttp3.internal.concurrent.TaskQueue as the recovered sources call it.
package unnamed;

public class WorkQueue {
    public final String name;

    public WorkQueue(String name) {
        this.name = name;
    }
}
