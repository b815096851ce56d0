// Stand-in for androidx.compose.ui.platform.AndroidComposeView (its obfuscated members v0 = previousMotionEvent, w0 = relayoutTime, K = sendSimulatedEvent) as the recovered sources call it.
package androidx.compose.ui.platform;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout here, whereas the real AndroidComposeView extends ViewGroup.
 */
public class AndroidComposeView extends FrameLayout {
    /** The last motion event the view saw. */
    public MotionEvent v0;
    public long w0;

    public AndroidComposeView(Context context) {
        super(context);
    }

    /** Dispatches a copy of the event with the given action and time, as a hover event when asked. */
    public final void K(MotionEvent motionEvent, int action, long eventTime, boolean forceHover) {
        MotionEvent simulated = MotionEvent.obtain(motionEvent);
        simulated.setAction(action);
        simulated.setLocation(motionEvent.getX(), motionEvent.getY());
        if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE || action == MotionEvent.ACTION_HOVER_EXIT) {
            dispatchGenericMotionEvent(simulated);
        } else {
            dispatchTouchEvent(simulated);
        }
        simulated.recycle();
    }
}
