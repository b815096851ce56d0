// Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayer as the recovered sources call it.
package unnamed;

public class DrawLayer {
}
