// Stand-in for androidx.core.widget.AutoScrollHelper as the recovered sources call it.
package unnamed;

import android.widget.ListView;

public class ListAutoScroller {
    public DropDownList listView;
    public ListView targetList;
    public final RampScroller scroller = new RampScroller();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public boolean shouldAnimate() {
        return animating;
    }
}
