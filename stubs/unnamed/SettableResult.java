// Stand-in for WorkManager's SettableFuture as the recovered sources call it.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class SettableResult {
    private final CompletableFuture future = new CompletableFuture();

    public Object get() throws Exception {
        return this.future.get();
    }

    public boolean setException(Throwable failure) {
        return this.future.completeExceptionally(failure);
    }

    /** Completes with the other result once it completes. */
    public boolean setFuture(SettableResult other) {
        other.future.whenComplete((value, failure) -> {
            if (failure != null) {
                this.future.completeExceptionally((Throwable) failure);
            } else {
                this.future.complete(value);
            }
        });
        // Always true in this stub; WorkManager's setFuture gives false when this result is
        // already complete.
        return true;
    }

    public boolean set(Object value) {
        return this.future.complete(value);
    }

    /** set and setException under the names a worker's result is completed with. */
    public boolean i(Object value) {
        return set(value);
    }

    public boolean j(Throwable failure) {
        return setException(failure);
    }
}
