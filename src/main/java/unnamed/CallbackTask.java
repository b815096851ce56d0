/*
 * A Runnable that carries a target, an optional dialog and a flag, so a deferred callback can be
 * posted to a Handler. kind picks the action: 2 passes state to a TorchCallback, 22 completes a
 * Play services resolution step, and any other kind throws when run.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;

/**
 * Runnable posted to run a callback later; kind 2 reports a torch change to its blink session on
 * the main thread, kind 22 is Play services' "updating" dialog callback once its package was
 * updated.
 */
public final class CallbackTask implements Runnable {
    public final byte kind;
    public final Object target;
    public final Object dialog;
    public final boolean state;

    public CallbackTask(Object target, boolean state, byte kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = null;
        this.state = state;
    }

    public CallbackTask(Object target, Object dialog, byte kind, boolean state) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((TorchCallback) this.target).onTorchChanged(this.state);
                return;
            case 22:
                // The target is a TaskRunnable3 whose primary is the ResolutionHelper. The pending
                // failure is cleared before message 3 goes to the api manager's handler, so that
                // message is handled with no failure recorded.
                ResolutionHelper helper = (ResolutionHelper) ((TaskRunnable3) this.target).primary;
                helper.pendingFailure.set(null);
                Handler handler = helper.apiManager.handler;
                handler.sendMessage(handler.obtainMessage(3));
                AlertDialog updatingDialog = (AlertDialog) this.dialog;
                // The dialog may already be closed by the time this runs, so it is dismissed only
                // if it is still showing.
                if (updatingDialog.isShowing()) {
                    updatingDialog.dismiss();
                }
                return;
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
