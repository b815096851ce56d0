// Stand-in for the API 28 display-cutout helper R8 outlined (layoutInDisplayCutoutMode = SHORT_EDGES), as the recovered sources call it.
package unnamed;

import android.view.WindowManager;

public final class CutoutHelper {
    public static void allowShortEdges(WindowManager.LayoutParams attributes) {
        attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
