// Stand-in for androidx.compose.ui.graphics.Outline as the recovered sources call it.
package unnamed;

public class Outline {
    private final Rect bounds;

    public Outline(Rect bounds) {
        this.bounds = bounds;
    }

    public Rect getBounds() {
        return bounds;
    }
}
