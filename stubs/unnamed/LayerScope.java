// Stand-in for androidx.compose.ui.graphics.ReusableGraphicsLayerScope as the recovered sources call it.
package unnamed;

public class LayerScope {
    public Shape shape;
    public boolean clip;
    public Outline outline;
    public long size;
    public Object layoutDirection;
    public Object density;

    /** The layer's shape (androidx.compose.ui.graphics.Shape). */
    public interface Shape {
        Outline createOutline(long size, Object layoutDirection, Object density);
    }
}
