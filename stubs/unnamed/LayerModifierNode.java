// Stand-in for the Compose graphics-layer modifier node as the recovered sources call it.
package unnamed;

public class LayerModifierNode {
    public static final LayerScope sharedScope = new LayerScope();

    public LayerScope.Shape shape;
    public boolean clip;
    public Rect bounds;
    public Rect roundedBounds;
    public boolean initialized;
    public LayoutNode layoutNode;

    /** The layout node the layer belongs to. */
    public interface LayoutNode {
        void invalidateLayer();
    }
}
