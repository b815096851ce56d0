/*
 * Main-thread task that only logs how many ad callbacks were waiting when MobileAds initialization
 * failed. The list is shared through an ObjectRef from the code that set up initialization.
 */
package unnamed;

import android.util.Log;

import java.util.List;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Runs on the main thread after MobileAds.initialize threw. The callbacks that waited are
 * dropped, not run: each would only start the failing initialization again.
 */
public final class InitFailureNotifier implements Runnable {
    public final byte kind;
    public final ObjectRef failed;

    public InitFailureNotifier(ObjectRef failed, byte kind) {
        this.kind = kind;
        this.failed = failed;
    }

    @Override
    public final void run() {
        // The ref may still hold null, which is reported as 0 dropped requests. The list is only
        // counted: it is neither cleared nor run.
        List callbacks = (List) failed.element;
        int count = callbacks != null ? callbacks.size() : 0;
        Log.w("AdManager", "Ads are not initialized; " + count + " waiting ad request(s) dropped.");
    }
}
