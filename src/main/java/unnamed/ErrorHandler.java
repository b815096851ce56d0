/*
 * Coroutine exception handler stored under a context key whose handleException takes no action.
 * The ImageLoader constructor uses the fixed key from SemanticsProps and sets dispatchMode to 1,
 * while the key constructor sets it to 0.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler extends AbstractElement implements CoroutineExceptionHandler {

    public final byte dispatchMode;

    public ErrorHandler(ImageLoader imageLoader) {
        super(SemanticsProps.EXCEPTION_HANDLER_KEY);
        dispatchMode = 1;
    }

    private final void handleFailureSilently(Context2 context, Throwable throwable) {}

    private final void reportFailure(Context2 context, Throwable throwable) {}

    @Override
    public final void handleException(Context2 context, Throwable throwable) {
        // Exceptions are ignored in every mode.
        byte dispatchMode = this.dispatchMode;
    }

    public ErrorHandler(ContextKey key) {
        super(key);
        dispatchMode = 0;
    }
}
