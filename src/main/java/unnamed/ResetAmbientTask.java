/*
 * Runs a single posted action selected by kind; only kind 6, which resets
 * AmbientActivity.isLaunching, is handled.
 */
package unnamed;

import com.garlevel.edgelighting.AmbientActivity;

/**
 * Runnable posted by NotificationService; kind 6 clears the launching flag so that a launch that
 * never reached the activity does not block the next one.
 */
public final class ResetAmbientTask implements Runnable {
    public final byte kind;

    public ResetAmbientTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                AmbientActivity.isLaunching = false;
                return;
            default:
                // Any other kind fails with IllegalStateException when the runnable runs, not when
                // it is built.
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
