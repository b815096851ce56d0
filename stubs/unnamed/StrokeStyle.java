// Stand-in for androidx.compose.foundation.BorderModifierNodeElement (Modifier.border) as the recovered sources call it.
package unnamed;

public final class StrokeStyle extends FoldableBase {
    final float widthDp;
    final SolidColorBrush brush;

    public StrokeStyle(float widthDp, SolidColorBrush brush, ShapeBrush shape) {
        this.widthDp = widthDp;
        this.brush = brush;
        this.shape = shape;
        this.border = this;
    }
}
