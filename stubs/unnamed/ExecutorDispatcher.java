// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher as the recovered sources call it.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorDispatcher {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
    }
}
