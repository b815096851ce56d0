/*
 * Completes the ads SDK start-up for the whole process. Under AdManager.initLock it sets the two
 * flags and takes a copy of the queued callbacks. It then posts each callback to the main thread
 * after the lock is released.
 */
package unnamed;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** Marks the ads SDK initialized and runs, on the main thread, every callback that waited. */
public final class AdInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        List<Function0> waiting;
        synchronized (AdManager.initLock) {
            AdManager.initialized.set(true);
            AdManager.initializing.set(false);
            // Copying and clearing inside the same lock means each callback in the list at that
            // moment is taken exactly once.
            waiting = new ArrayList<>(AdManager.pendingCallbacks);
            AdManager.pendingCallbacks.clear();
        }
        for (Function0 callback : waiting) {
            AdManager.mainHandler.post(new PostedAction(callback, (byte) 3));
        }
    }
}
