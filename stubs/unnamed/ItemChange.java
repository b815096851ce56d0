// Stand-in for RecyclerView DefaultItemAnimator's ChangeInfo as the recovered sources call it.
package unnamed;

public final class ItemChange {
    public PagerItem oldHolder;
    public PagerItem newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
