/*
 * Reports an empty rectangle as this layer's bounds; the base class still computes first, then its
 * result is overwritten with zeros.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class EmptyBoundsDrawable extends BaseLayerDrawable {
    public EmptyBoundsDrawable(DrawableHost host, LayerModel model) {
        super(host, model);
    }

    @Override // unnamed.BaseLayerDrawable
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }
}
