/*
 * Adds an elliptical arc to an Android Path in the arc's own coordinate space. The path is mapped
 * back through the inverse of the caller's transform, the arc is appended, and then the path is
 * mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathShape extends PathStep {

    /**
     * Shared by every instance so no RectF is allocated per call; its bounds only mean something
     * during one addToPath call.
     */
    public static final RectF SCRATCH_RECT = new RectF();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float sweepAngle;
    public float startAngle;

    public ArcPathShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void addToPath(Matrix transform, Path path) {
        // The inherited matrix field receives the inverse, so no new Matrix is allocated.
        Matrix inverse = matrix;
        transform.invert(inverse);
        path.transform(inverse);
        SCRATCH_RECT.set(left, top, right, bottom);
        // With forceMoveTo false, a line joins the path's current point to the arc start instead
        // of starting a new contour.
        path.arcTo(SCRATCH_RECT, startAngle, sweepAngle, false);
        path.transform(transform);
    }

}
