// Stand-in for androidx.compose.ui.layout.MeasurePolicy (a Box's, from rememberBoxMeasurePolicy) as the recovered sources call it.
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

/** Lays the node's children out one under another, centred, like a centred Box/Column. */
public final class ResourceState {
    static final ResourceState CENTERED = new ResourceState();

    private ResourceState() {
    }

    void applyTo(LinearLayout node) {
        node.setOrientation(LinearLayout.VERTICAL);
        node.setGravity(Gravity.CENTER);
    }
}
