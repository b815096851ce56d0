// Stand-in for androidx.work.ListenableWorker.Result as the recovered sources call it.
package unnamed;

public class WorkResult {
}
