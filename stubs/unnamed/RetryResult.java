// Stand-in for androidx.work.ListenableWorker.Result.Retry as the recovered sources call it.
package unnamed;

public class RetryResult extends WorkResult {
}
