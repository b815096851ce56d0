// Stand-in for Guava's InternalFutureFailureAccess as the recovered sources call it.
package unnamed;

public interface FailureSource {
    /** The failure of a future that has already failed, else null. */
    Throwable getFailure();
}
