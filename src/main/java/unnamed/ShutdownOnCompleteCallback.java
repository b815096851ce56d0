/*
 * Callback wrapper that ties a ThreadPoolExecutor's life to a single load, so whichever outcome
 * arrives ends the pool.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

// Forwards the result to the delegate, then shuts the executor down.
public final class ShutdownOnCompleteCallback extends RepoLoaderCallback {
   public final RepoLoaderCallback delegate;
   public final ThreadPoolExecutor executor;

   public ShutdownOnCompleteCallback(RepoLoaderCallback delegate, ThreadPoolExecutor executor) {
      this.delegate = delegate;
      this.executor = executor;
   }

   @Override
   public final void onFailure(Throwable error) {
      ThreadPoolExecutor executor = this.executor;

      try {
         this.delegate.onFailure(error);
      } finally {
         // This runs in finally, so the pool is shut down even if the delegate throws; shutdown()
         // lets already queued tasks finish but rejects new ones.
         executor.shutdown();
      }

   }

   @Override
   public final void onSuccess(LoadedRepository repository) {
      ThreadPoolExecutor executor = this.executor;

      try {
         this.delegate.onSuccess(repository);
      } finally {
         executor.shutdown();
      }

   }
}
