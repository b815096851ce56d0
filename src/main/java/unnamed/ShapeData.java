/*
 * Holds a path as a start point, a list of curves and a closed flag. The full constructor copies
 * the given curves into the instance's own list. The no-argument constructor leaves startPoint
 * null, closed false and the list empty.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public final ArrayList curves;
    public PointF startPoint;
    public boolean closed;

    public ShapeData(PointF pointF, boolean z, List list) {
        this.curves = new ArrayList();
        this.startPoint = pointF;
        this.closed = z;
        this.curves.addAll(list);
    }

    @Override
    public final String toString() {
        return "ShapeData{numCurves=" + this.curves.size() + "closed=" + this.closed + '}';
    }

    public ShapeData() {
        this.curves = new ArrayList();
    }
}
