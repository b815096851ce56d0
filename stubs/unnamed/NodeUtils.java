// Stand-in for androidx.compose.ui.node.DelegatableNodeKt.requireOwner as the recovered sources call it.
package unnamed;

public final class NodeUtils {
    public static Owner requireOwner(ViewHolder holder) {
        // Ignores the holder and never throws for a detached node, unlike Compose's requireOwner.
        return () -> DrawLayer::new;
    }

    /** The Compose owner (androidx.compose.ui.node.Owner). */
    public interface Owner {
        GraphicsContext getGraphicsContext();
    }

    /** androidx.compose.ui.graphics.GraphicsContext. */
    public interface GraphicsContext {
        DrawLayer createLayer();
    }
}
