/*
 * Runs deferred EdgeGlowView work picked by a kind byte: kind 0 refreshes the view, kind 1 redoes
 * the edge drawing for new insets, and any other kind throws.
 */
package unnamed;

import com.garlevel.edgelighting.EdgeGlowView;

/**
 * Posted by EdgeGlowView so the work runs after layout: kind 0 after attaching, kind 1 after new
 * window insets.
 */
public final class ViewPostTask implements Runnable {
    public final byte kind;
    public final EdgeGlowView view;

    public ViewPostTask(EdgeGlowView view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        EdgeGlowView view = this.view;
        switch (this.kind) {
            case 0:
                view.refresh();
                return;
            case 1:
                // The cutout comes with the insets; forgetting the last layout makes rebuildPath
                // read it again.
                if (view.notchSupport) {
                    view.layoutWidth = 0;
                    view.rebuildPath();
                    view.updateShader();
                    view.invalidate();
                }
                return;
            default:
                // A kind outside 0 and 1 fails loudly instead of doing nothing.
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
