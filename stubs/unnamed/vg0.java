// Stand-in for androidx.appcompat.widget.DropDownListView as the recovered sources call it.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class vg0 extends ListView {
    public vg0(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
    }
}
