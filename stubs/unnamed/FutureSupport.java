// Stand-in for Guava's Futures helpers as the recovered sources call it.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureSupport {
    /** The value of a future that is done, waiting through interrupts as Futures.getDone does. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static WrappedFuture wrap(PendingRequest request) {
        return new WrappedFuture(request);
    }
}
