/*
 * run carries out the step selected by kind when the posted task comes due.
 */
package unnamed;

/**
 * Runnable posted on the main thread; kind 5 removes the shared edge glow overlay once no activity
 * wants it any more.
 */
public final class DeferredTask implements Runnable {
    public final byte kind;

    public DeferredTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 5:
                // Checked when the task runs, not when it was posted, so an activity that
                // registered in between keeps the overlay shown.
                if (EdgeGlowOverlay.activeIds.isEmpty()) {
                    EdgeGlowOverlay.hide();
                }
                return;
            default:
                // Unknown kinds throw rather than pass silently.
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
