// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher as the recovered sources call it.
package unnamed;

public class ExecutorDispatcher {
}
