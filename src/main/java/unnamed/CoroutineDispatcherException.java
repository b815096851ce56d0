/*
 * Wraps a throwable raised by a dispatcher, naming the dispatcher and context in the message and
 * returning the wrapped throwable from getCause.
 */
package unnamed;

public final class CoroutineDispatcherException extends Exception {

    public final Throwable cause;

    public CoroutineDispatcherException(Throwable cause, AbstractDispatcher dispatcher, Context2 context) {
        super("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
        this.cause = cause;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
