/*
 * Runs one deferred step chosen by kind on the thread it is posted to; kind 1 asks
 * FlashlightController to stop the flashlight for the stored context.
 */
package unnamed;

import android.content.Context;

/**
 * Runnable posted to the main thread; kind 1 ends the blinking after the torch could not be
 * switched.
 */
public final class ContextTask implements Runnable {
    public final byte kind;
    public final Context context;

    public ContextTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                FlashlightController.INSTANCE.stopFlashlight(this.context);
                return;
            default:
                // Any kind other than 1 throws instead of being ignored, so each new kind needs
                // its own case here.
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
