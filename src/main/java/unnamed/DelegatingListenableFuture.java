/*
 * Forwards every future and listener call to a wrapped ListenableFuture unchanged; only toString
 * is its own, printing the stored name with this wrapper's identity hash.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingListenableFuture implements ListenableFuture {
    public final Object owner;
    public final String name;
    public final ListenableFuture delegate;

    public DelegatingListenableFuture(Object owner, String name, ListenableFuture delegate) {
        this.owner = owner;
        this.name = name;
        this.delegate = delegate;
    }

    @Override
    public final void addListener(Runnable listener, Executor executor) {
        // Listeners are registered on the delegate, so they fire when the delegate completes.
        this.delegate.addListener(listener, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Cancelling the wrapper cancels the delegate itself.
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        // The identity hash ties the text to this wrapper object, not to any overridden hashCode.
        int identityHashCode = System.identityHashCode(this);
        String name = this.name;
        int length = String.valueOf(name).length();
        int length1 = String.valueOf(identityHashCode).length();
        // Capacity is exact: name load and hash 12345 need 4 + 1 + 5 = 10 chars, giving
        // load@12345; a null name prints as null.
        return new StringBuilder(length + 1 + length1).append(name).append("@").append(identityHashCode).toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
