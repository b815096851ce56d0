// Stand-in for androidx.recyclerview.widget.ItemTouchHelper's drag state as the recovered sources call it.
package unnamed;

import android.graphics.Rect;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragHelper {
    public RecyclerView.ViewHolder selected;
    public long dragScrollStartTime = Long.MIN_VALUE;
    public RecyclerView recyclerView;
    public Rect tmpRect;
    public float selectedStartX;
    public float selectedStartY;
    public float dx;
    public float dy;
    public ItemTouchHelper.Callback callback;
    public Runnable scrollRunnable;

    /**
     * Does nothing, unlike ItemTouchHelper's, which swaps the dragged holder with the one it
     * overlaps through the callback's onMove.
     */
    public void moveIfNecessary(RecyclerView.ViewHolder holder) {
    }
}
