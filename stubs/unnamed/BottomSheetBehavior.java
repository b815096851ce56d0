// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior's internals as the recovered sources call it.
package unnamed;

public class BottomSheetBehavior {
    public DragHelper Y;
    public int X;

    /** Sets the sheet state (X). */
    public void P(int newState) {
        X = newState;
    }
}
