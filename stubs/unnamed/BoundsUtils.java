// Stand-in for the transition helper that applies end bounds to a view as the recovered sources call it.
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class BoundsUtils {
    public static void apply(Rect bounds, View view) {
        view.setClipBounds(bounds);
    }
}
