// Stand-in for androidx.compose.ui.unit.IntRectKt (roundToIntRect) as the recovered sources call it.
package unnamed;

public final class RectUtils {
    public static IntRect toIntRect(Rect rect) {
        return new IntRect(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
