// Stand-in for a future wrapping a pending request as the recovered sources call it.
package unnamed;

public final class WrappedFuture {
    public WrappedFuture(PendingRequest request) {
    }
}
