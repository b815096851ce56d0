// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior's internals as the recovered sources call it.
package unnamed;

public class BottomSheetBehavior {
    public SheetDragHelper Y;
    public int X;

    /** Sets the sheet state. */
    public void P(int newState) {
    }
}
