// Stand-in for BottomSheetBehavior's StateSettlingTracker as the recovered sources call it: settleTo posts its settling step (DispatchRunnable2 kind 3) on the sheet again.
package unnamed;

import android.view.View;

public class SettleRunnable {
    public boolean posted;
    public Object behavior;
    public int targetState;
    /** The sheet; without it there is nothing to settle. */
    public View view;

    public void settleTo(int state) {
        if (view == null) {
            return;
        }
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new DispatchRunnable2(this, (byte) 3));
            posted = true;
        }
    }
}
