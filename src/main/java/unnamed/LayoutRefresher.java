/*
 * Forwards each global layout pass of a view tree to the host's refreshLayout, so the host reacts
 * to every layout change.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutRefresher implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LayoutHost target;

    public LayoutRefresher(LayoutHost target) {
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        this.target.refreshLayout();
    }
}
