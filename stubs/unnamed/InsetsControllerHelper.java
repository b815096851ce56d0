// Stand-in for the API 30 WindowInsetsController helper R8 outlined (WindowInsetsControllerCompat's transient-bars behavior), as the recovered sources call it.
package unnamed;

import android.view.WindowInsetsController;

public final class InsetsControllerHelper {
    public static void setSwipeBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void applyTransientBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
