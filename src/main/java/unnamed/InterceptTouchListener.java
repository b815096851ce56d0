/*
 * Touch listener whose behaviour depends on a kind byte. Kind 4 consumes every event. Every other
 * kind makes the touched view's parent stop intercepting for the length of a gesture, without
 * consuming the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Kind 4 swallows every touch (the overlay over dimmed settings). Kind 5 keeps the scroll view from
 * taking over a slider drag; the slider itself still gets the touch.
 */
public final class InterceptTouchListener implements View.OnTouchListener {
    public final byte kind;

    public InterceptTouchListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.kind == 4) {
            // Consuming the event means nothing under this view receives the touch.
            return true;
        }
        ViewParent parent = view.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            // Interception is disallowed for DOWN and MOVE and allowed again on UP or CANCEL, so
            // the parent can scroll again on the next gesture.
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // Returning false lets the view's own onTouchEvent still handle the event.
        return false;
    }
}
