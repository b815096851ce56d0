// Stand-in for DrawerLayout's ViewDragCallback peek runnable as the recovered sources call it.
package unnamed;

public class DrawerPeekCallback {
    public DrawerLayout drawer;
    public DragHelper dragHelper;
    public byte gravity;

    /** androidx.customview.widget.ViewDragHelper. */
    public static class DragHelper {
        public int edgeSize;

        public boolean smoothSlideTo(android.view.View child, int left, int top) {
            child.offsetLeftAndRight(left - child.getLeft());
            return false;
        }
    }
}
