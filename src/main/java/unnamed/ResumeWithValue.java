/*
 * Delivers a stored long to a PendingFrameCallback's onFrame function and resumes its continuation
 * with the result; nothing runs unless both are present.
 */
package unnamed;

public final class ResumeWithValue implements FloatCallback {
    public final long value;

    public ResumeWithValue(long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        long value = this.value;
        PendingFrameCallback callback = (PendingFrameCallback) obj;
        FloatCallback onFrame = callback.onFrame;
        if (onFrame != null) {
            Resumable continuation = callback.continuation;
            if (continuation != null) {
                Object outcome;
                // A throw from onFrame is wrapped in a FailureResult and passed to the
                // continuation instead of being thrown from invoke.
                try {
                    outcome = onFrame.invoke(value);
                } catch (Throwable e) {
                    outcome = new FailureResult(e);
                }
                continuation.resumeWith(outcome);
            }
        }
        return VoidResult.INSTANCE;
    }
}
