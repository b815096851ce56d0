// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager as the recovered sources call it: the served one, with its R8-renamed member.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class StaggeredGridLayoutManager extends androidx.recyclerview.widget.StaggeredGridLayoutManager {
    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    /** Checks for gaps left by item changes (the served checkForGaps, which the idle scroll state runs). */
    public void E0() {
        onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }
}
