// Stand-in for com.google.android.material.bottomsheet.BottomSheetDragHandleView's internals as the recovered sources call it.
package unnamed;

import android.content.Context;
import android.view.View;

public class BottomSheetDragHandleView extends View {
    public static int v;
    public boolean accessibilityServiceEnabled;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    /** Whether a touch exploration service makes the handle clickable. */
    public boolean b() {
        return accessibilityServiceEnabled;
    }
}
