/*
 * Scheduled thread pool that works with try-with-resources: close shuts it down and then blocks
 * until every task has finished.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class AwaitingScheduledExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable{

   public AwaitingScheduledExecutor(int n, ThreadFactory threadFactory){
      super(n, threadFactory);
   }

   @Override
   public final void close() {
      if ((ExecutorService) this != ForkJoinPool.commonPool()) {
         boolean terminated = this.isTerminated();
         if (!terminated) {
            this.shutdown();
            // Records whether an interrupt has already forced shutdownNow, so that call happens at
            // most once and the interrupt can be restored after the wait.
            boolean flag = false;

            while(!terminated) {
               try {
                  // Waits in one-day slices inside a loop, so close returns only once the pool has
                  // terminated; an interrupt does not end the wait.
                  terminated = this.awaitTermination(1L, TimeUnit.DAYS);
               } catch (InterruptedException e) {
                  if (!flag) {
                     this.shutdownNow();
                     flag = true;
                  }
               }
            }

            // Sets the interrupt status again, because catching InterruptedException cleared it,
            // so the caller can still see the interruption.
            if (flag) {
               Thread currentThread = Thread.currentThread();
               currentThread.interrupt();
            }
         }
      }
   }
}
