// Stand-in for androidx.appcompat.widget.DropDownListView as the recovered sources call it.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public Runnable hoverRunnable;
    private boolean listSelectionHidden;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }

    /** A hidden selection draws no selector: the list acts as in touch mode. */
    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        // DropDownListView also requires focus hijacking here, but in this stub a hidden selection
        // alone is enough.
        return listSelectionHidden || super.isInTouchMode();
    }
}
