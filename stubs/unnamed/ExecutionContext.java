// Stand-in for Guava's ListenableFuture as the recovered sources call it.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutionContext extends Future {
    void addListener(Runnable listener, Executor executor);
}
