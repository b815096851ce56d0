// Stand-in for androidx.recyclerview.widget.ItemTouchHelper.Callback as the recovered sources call it.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface DragCallback {
    int interpolateScroll(RecyclerView recyclerView, int viewSize, int outOfBounds, long msSinceStart);
}
