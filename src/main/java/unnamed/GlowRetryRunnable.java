/*
 * Deferred start of MusicEdgeGlowView's glow, run once after the view has had a chance to be
 * measured. The kind byte selects the behaviour, and only kind 13 is handled.
 */
package unnamed;

import com.garlevel.edgelighting.MusicEdgeGlowView;

import kotlin.jvm.functions.Function0;

/**
 * Posted by MusicEdgeGlowView.startGlow before the view is measured (kind 13); starts the glow once
 * the view has a size. A view still without one is skipped rather than retried forever.
 */
public final class GlowRetryRunnable implements Runnable {
    public final byte kind;
    public final MusicEdgeGlowView view;
    public final Function0 callback;

    public GlowRetryRunnable(MusicEdgeGlowView view, Function0 callback, byte kind) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 13:
                // Both dimensions must be positive. Otherwise the task returns without reposting
                // itself, so neither startGlow nor the callback runs for this request.
                if (this.view.getWidth() > 0 && this.view.getHeight() > 0) {
                    this.view.startGlow(this.callback);
                }
                return;
            default:
                // Kinds other than 13 throw as soon as the task runs.
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
