/*
 * Keeps a blink going by scheduling the opposite torch state after every reported change. A
 * session stops itself as soon as it is no longer the controller's current one.
 */
package unnamed;

import android.content.Context;

/**
 * One blink session. DeferredAction reports each torch change here on the main thread; while the
 * session is current the next, opposite change is queued on the flashlight executor after
 * periodMillis.
 */
public final class TorchCallback implements Runnable {
    public final Context context;
    public final String cameraId;
    public final long periodMillis;
    public boolean nextState;

    public TorchCallback(Context context, String cameraId, long periodMillis) {
        this.context = context;
        this.cameraId = cameraId;
        this.periodMillis = periodMillis;
    }

    public final boolean isCurrent() {
        // Both conditions must hold: the flashlight must still be active, and this object must be
        // the recorded session. A replaced session or a stopped flashlight ends the chain.
        return FlashlightController.flashlightActive && FlashlightController.flashState.current == this;
    }

    public final void onTorchChanged(boolean on) {
        if (!isCurrent()) {
            return;
        }
        // The next state is the opposite of the reported one. For example, with periodMillis 500,
        // an "on" report leads to an "off" request about 500 ms later.
        this.nextState = !on;
        FlashlightController.mainHandler.postDelayed(this, this.periodMillis);
    }

    @Override
    public final void run() {
        // Checked again after the delay, because the session may have been stopped or replaced
        // while it waited.
        if (!isCurrent()) {
            return;
        }
        // This object is passed to DeferredAction, so the next torch change reports back to it and
        // the loop goes on.
        FlashlightController.INSTANCE.getExecutor().execute(new DeferredAction(this.context, this.cameraId, this.nextState, this));
    }
}
