/*
 * Sorts editor elements by distance from the selected element. The selected element's centre is
 * taken from its current position, while the other elements use their snapshotted positions.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import com.garlevel.edgelighting.AmbientEditorActivity;

import java.util.Comparator;

/**
 * Kind 1: orders the other editor elements by how close their centre is to the centre of the
 * selected element, nearest first, using the positions snapshotted at the start of the drag.
 */
public final class ViewOrderComparator implements Comparator {
    public final byte kind;
    public final AmbientEditorActivity activity;

    public ViewOrderComparator(AmbientEditorActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final int compare(Object first, Object second) {
        View selected = this.activity.selectedView;
        if (selected == null) {
            // With no selection, every pair compares equal, so a stable sort keeps the list order.
            return 0;
        }
        float centerX = selected.getX() + AmbientEditorActivity.widthOf(selected) / 2.0f;
        float centerY = selected.getY() + AmbientEditorActivity.heightOf(selected) / 2.0f;
        // Example: selected centre (100, 100), other centre (130, 140): distance 50, so that view
        // sorts before any view farther than 50.
        return Float.compare(distance((View) first, centerX, centerY), distance((View) second, centerX, centerY));
    }

    private float distance(View view, float centerX, float centerY) {
        PointF saved = (PointF) this.activity.savedPositions.get(view.getId());
        // A view without a saved position falls back to its current position.
        float x = saved != null ? saved.x : view.getX();
        float y = saved != null ? saved.y : view.getY();
        float dx = x + AmbientEditorActivity.widthOf(view) / 2.0f - centerX;
        float dy = y + AmbientEditorActivity.heightOf(view) / 2.0f - centerY;
        return (float) Math.hypot(dx, dy);
    }
}
