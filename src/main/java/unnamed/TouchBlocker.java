/*
 * Touch listeners whose behaviour depends on kind alone. They either swallow touches or pass them
 * on while asking parents not to intercept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch filters of the layout editor. Kinds 0 and 1 (the bottom action bar and the top bar)
 * consume every touch so it never reaches the canvas below, where it would clear the selection.
 * Kind 2 (the scale slider) keeps its parents from taking over the gesture and lets the slider
 * handle it.
 */
public final class TouchBlocker implements View.OnTouchListener {
    public final byte kind;

    public TouchBlocker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.kind == 2) {
            ViewParent parent = view.getParent();
            if (parent != null) {
                int action = event.getActionMasked();
                // Parents may not intercept while the gesture is in progress. The request is
                // lifted on UP or CANCEL, so later gestures can scroll the parent again.
                parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
            }
            // Returning false leaves the event to the slider's own touch handling.
            return false;
        }
        // Every kind other than 2 consumes the event.
        return true;
    }
}
