// Stand-in for a counter released once per finished task (kotlinx.coroutines' task context) as the recovered sources call it.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class TaskCounter {
    public final AtomicInteger pending = new AtomicInteger();

    public void release() {
        this.pending.decrementAndGet();
    }
}
