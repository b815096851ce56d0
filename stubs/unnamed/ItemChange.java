// Stand-in for RecyclerView DefaultItemAnimator's ChangeInfo as the recovered sources call it.
package unnamed;

public final class ItemChange {
    public ob2 oldHolder;
    public ob2 newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
