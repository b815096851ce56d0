// Stand-in for androidx.appcompat.widget.ListPopupWindow as the recovered sources call it: k is its
// drop-down list, u the most items shown before the list scrolls, H its PopupWindow, and c() is
// show(), called here only while the popup is up, where it lays the window out again.
package unnamed;

import android.content.Context;
import android.widget.PopupWindow;

public class ListPopupState {
    public DropDownList k;
    public int u = Integer.MAX_VALUE;
    public final PopupWindow H;

    public ListPopupState(Context context) {
        this.H = new PopupWindow(context);
    }

    /**
     * Does nothing while the popup is hidden, unlike ListPopupWindow.show, which then opens it at
     * its anchor.
     */
    public void c() {
        if (this.H.isShowing()) {
            this.H.update();
        }
    }
}
