// Stand-in for kotlinx.coroutines' executor-resumed continuation as the recovered sources call it.
package unnamed;

public interface ResumableTask {
    void resumeOn(ExecutorDispatcher dispatcher);
}
