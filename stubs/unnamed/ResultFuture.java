// Stand-in for Guava's SettableFuture as the advertising-id task completes it as the recovered sources call it.
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture {
    public final CompletableFuture future = new CompletableFuture();

    public boolean setResultValue(Object value) {
        return this.future.complete(value);
    }

    public boolean setException(Throwable failure) {
        return this.future.completeExceptionally(failure);
    }
}
