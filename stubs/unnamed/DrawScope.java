// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope as the recovered sources call it.
package unnamed;

public final class DrawScope {
    /** The drawing area's size, packed as two floats. */
    public long packedValue;
}
