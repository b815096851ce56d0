/*
 * Posted with the new sizes captured; run applies them to the main activity's glow view and to its
 * layout together.
 */
package unnamed;

import com.garlevel.edgelighting.EdgeGlowView;
import com.garlevel.edgelighting.MainActivity;

/**
 * Carries a thickness or radius change from the settings sliders to the main screen beside them
 * (large screens): its glow and its content padding follow at once.
 */
public final class EdgeSizeUpdate implements Runnable {
    public final MainActivity activity;
    public final float thickness;
    public final float radius;

    public EdgeSizeUpdate(MainActivity activity, float thickness, float radius) {
        this.activity = activity;
        this.thickness = thickness;
        this.radius = radius;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // The runnable may arrive after the main screen has closed, and then it does nothing.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        EdgeGlowView glow = activity.backgroundGlow;
        // backgroundGlow may be null, in which case only the layout padding updates.
        if (glow != null) {
            glow.setStrokeWidth(this.thickness);
            glow.setCornerRadius(this.radius);
        }
        // Runs even without a glow, so the padding still follows the new thickness and radius.
        activity.applyEdgeLayout(this.thickness, this.radius);
    }
}
