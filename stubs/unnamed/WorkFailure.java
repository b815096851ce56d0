// Stand-in for androidx.work.ListenableWorker.Result.Failure as the recovered sources call it.
package unnamed;

/**
 * Holds no output Data here, unlike WorkManager's Failure.
 */
public class WorkFailure extends WorkResult {
}
