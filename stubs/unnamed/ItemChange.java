// Stand-in for RecyclerView DefaultItemAnimator's ChangeInfo as the recovered sources call it.
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemChange {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
