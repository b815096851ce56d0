/*
 * Sorts views by the stored top coordinate of each one, looked up by view id.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders editor elements by the top of their position in `positions` (view id to top-left): kind 0
 * from the top down, kind 1 from the bottom up.
 */
public final class PositionComparator implements Comparator {
    public final byte kind;
    public final Map positions;

    public PositionComparator(Map positions, byte kind) {
        this.kind = kind;
        this.positions = positions;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Every compared view's id must be a key in positions; a missing id throws
        // NullPointerException.
        float firstY = ((PointF) this.positions.get(((View) first).getId())).y;
        float secondY = ((PointF) this.positions.get(((View) second).getId())).y;
        // Example: with tops of 40 and 100, kind 0 puts 40 first and any other kind puts 100
        // first.
        return this.kind == 0 ? Float.compare(firstY, secondY) : Float.compare(secondY, firstY);
    }
}
