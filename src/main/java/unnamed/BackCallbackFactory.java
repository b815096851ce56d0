/*
 * Wraps four back-gesture handlers (start, progress, invoke, cancel) in one OnBackInvokedCallback.
 * Each handler is checked for null before construction.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();


    public final OnBackInvokedCallback createCallback(FloatCallback onStart, FloatCallback onProgress, Callable2 onInvoke, Callable2 onCancel) {
        onStart.getClass();
        onProgress.getClass();
        onInvoke.getClass();
        onCancel.getClass();
        return new BackInvokedCallbackImpl(onStart, onProgress, onInvoke, onCancel);
    }

}
