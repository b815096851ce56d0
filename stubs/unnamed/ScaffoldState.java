// Stand-in for androidx.compose.ui.layout.MeasurePolicy (the button row's) as the recovered sources call it.
package unnamed;

import android.view.Gravity;
import android.widget.LinearLayout;

/** Lays the node's children out side by side at the end, like a dialog's button row. */
public final class ScaffoldState {
    static final ScaffoldState END_ROW = new ScaffoldState();

    private ScaffoldState() {
    }

    void applyTo(LinearLayout node) {
        node.setOrientation(LinearLayout.HORIZONTAL);
        node.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }
}
