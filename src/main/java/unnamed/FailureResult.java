/*
 * Result variant that carries the Throwable behind a failure.
 */
package unnamed;

public final class FailureResult extends Result2 {
    public final Throwable cause;

    public FailureResult(Throwable th) {
        this.cause = th;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("FAILURE (");
        // A null message appears as the text null, giving FAILURE (null).
        stringBuilder.append(this.cause.getMessage());
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
