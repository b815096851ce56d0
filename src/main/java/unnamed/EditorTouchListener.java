/*
 * Attached to two editor surfaces, where kind chooses between swallowing every touch and clearing
 * the selection.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garlevel.edgelighting.AmbientEditorActivity;

/**
 * Touches of the layout editor outside the elements. Kind 0 (the scale card) consumes them so the
 * selected element stays selected while the card is used. Kind 1 (the empty canvas) clears the
 * selection when a tap on the canvas ends.
 */
public final class EditorTouchListener implements View.OnTouchListener {
    public final byte kind;
    public final AmbientEditorActivity activity;

    public EditorTouchListener(AmbientEditorActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (this.kind == 0) {
            // Consuming every event keeps the touches from reaching the canvas below the card.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (this.activity.selectedView != null) {
                this.activity.selectElement(null);
            }
            // performClick keeps the canvas's click handling, including accessibility, working.
            view.performClick();
        }
        // True is returned for the down event too, since only a view that consumed the down
        // receives the later up.
        return true;
    }
}
