// Stand-in for a future wrapping a pending request as the recovered sources call it.
package unnamed;

public final class WrappedFuture {
    public final PendingRequest request;

    public WrappedFuture(PendingRequest request) {
        this.request = request;
    }
}
