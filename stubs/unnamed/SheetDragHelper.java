// Stand-in for androidx.customview.widget.ViewDragHelper as the recovered sources call it.
package unnamed;

public class SheetDragHelper {
    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
    }
}
