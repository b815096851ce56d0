// Stand-in for androidx.compose.foundation.shape.CircleShape as the recovered sources call it.
package unnamed;

public final class BrushesHolder {
    public static final ShapeBrush shape = new ShapeBrush(-1f);
}
