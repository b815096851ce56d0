/*
 * Wraps a throwable together with a handled flag, stored as a volatile int of 1 or 0. The flag's
 * field offset is looked up once through Unsafe so that the flag can be updated atomically.
 */
package unnamed;

public class ExceptionHolder {

    // Memory offset of the handled flag, used for atomic updates.
    public static final long HANDLED_OFFSET;

    public final Throwable cause;
    private volatile int _handled$volatile;

    static {
        try {
            HANDLED_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(ExceptionHolder.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public ExceptionHolder(final Throwable cause, final boolean handled) {
        this.cause = cause;
        this._handled$volatile = (handled ? 1 : 0);
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + cause + ']';
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it, because the cast to T is
     * erased. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
