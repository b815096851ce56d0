/*
 * Wraps an AmbientActivity reference so that it can be registered as the edge glow's
 * OnStyleChangedListener.
 */
package unnamed;

import com.garlevel.edgelighting.AmbientActivity;

/**
 * The ambient screen as its edge glow's style listener: the glow resizes the screen's content
 * margin when its style changes.
 */
public final class ActivityRef implements OnStyleChangedListener {
    public final AmbientActivity activity;

    public ActivityRef(AmbientActivity activity) {
        this.activity = activity;
    }
}
