/*
 * Continuation whose result delivery is gated by a decision flag changed atomically through
 * Unsafe. tryResume reads the flag. At 0 it tries to swap in 2, and retries if another thread
 * changed the flag first. At 1 it resumes the intercepted delegate with the converted result, and
 * at any other value it reports "Already resumed".
 */
package unnamed;

import sun.misc.Unsafe;

public final class SafeContinuation2 extends ContinuationBase {
    public static final long decisionOffset;
    private volatile int _decision$volatile;

    static {
        try {
            // The string must match the field name exactly, or class initialization fails.
            decisionOffset = UnsafeHolder.unsafe.objectFieldOffset(SafeContinuation2.class.getDeclaredField("_decision$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public SafeContinuation2(ContinuationTarget delegate, ExecutionContext context) {
        super(delegate, context);
    }

    /**
     * Rethrows any throwable without a checked-exception declaration by casting it to the inferred
     * type.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public final void resumeWith(Object result) {
        tryResume(result);
    }

    @Override
    public final void tryResume(Object result) {
        Unsafe unsafe;
        long offset;
        int intVolatile;
        do {
            unsafe = UnsafeHolder.unsafe;
            offset = decisionOffset;
            intVolatile = unsafe.getIntVolatile(this, offset);
            if (intVolatile != 0) {
                if (intVolatile != 1) {
                    ErrorReporter.report("Already resumed");
                    return;
                } else {
                    ModifierFactory.resumeContinuation(CoroutineHelpers.intercepted(delegate), CoroutineHelpers.toResult(result));
                    return;
                }
            }
        } while (!unsafe.compareAndSwapInt(this, offset, 0, 2));
    }
}
