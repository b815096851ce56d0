// Stand-in for DrawerLayout's ViewDragCallback peek runnable as the recovered sources call it.
package unnamed;

public class DrawerPeekCallback {
    public DrawerLayout drawer;
    public DragHelper dragHelper;
    public byte gravity;
}
