// Stand-in for androidx.drawerlayout.widget.DrawerLayout as the recovered sources call it: the served one, with its R8-renamed members.
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {
    public boolean y;

    public DrawerLayout(Context context) {
        super(context);
    }

    /** The drawer at the given gravity. */
    public View e(int gravity) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            // This matches the raw horizontal gravity bits, whereas DrawerLayout's own lookup
            // first resolves start and end by layout direction.
            if (child.getLayoutParams() instanceof LayoutParams
                    && (((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == gravity) {
                return child;
            }
        }
        return null;
    }

    /** The drawer's lock mode (0: unlocked). */
    public int g(View drawer) {
        return getDrawerLockMode(drawer);
    }

    /** Closes the drawer. */
    public void c(View drawer, boolean animate) {
        closeDrawer(drawer, animate);
    }
}
