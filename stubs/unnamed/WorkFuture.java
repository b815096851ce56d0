// Stand-in for com.google.common.util.concurrent.ListenableFuture (a worker's result) as the recovered sources call it.
package unnamed;

import java.util.concurrent.Executor;

public interface WorkFuture {
    void addListener(Runnable listener, Executor executor);
}
