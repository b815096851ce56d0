/*
 * Future that a producer completes through setResultValue or setException, with reads,
 * cancellation and listeners delegated to a BackingFuture. A second completion is not thrown; it
 * is reported to the error reporter under the tag SettableFuture.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class SettableListenableFuture implements ExecutionContext {

    public final BackingFuture future = new BackingFuture();

    /**
     * Returns false when the backing future rejects the value, as on a second call.
     */
    public final boolean setResultValue(Object value) {
        boolean result = future.set(value);
        if (!result) {
            Clock.instance.errorReporter.report("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
        return result;
    }

    public final void setException(Throwable t) {
        boolean result = future.setException(t);
        if (!result) {
            Clock.instance.errorReporter.report("SettableFuture", new IllegalStateException("Provided SettableFuture with multiple values."));
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * Checks the stored value directly: the future counts as cancelled only while that value is a
     * CancellationMarker.
     */
    @Override
    public final boolean isCancelled() {
        return future.value instanceof CancellationMarker;
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public final Object get(long j2, TimeUnit timeUnit) {
        return future.get(j2, timeUnit);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        future.addListener(runnable, executor);
    }

}
