// Stand-in for androidx.window.layout.WindowMetrics as the recovered sources call it.
package unnamed;

import android.graphics.Rect;

public class WindowMetricsInfo {
    private final Rect bounds;

    public WindowMetricsInfo(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
