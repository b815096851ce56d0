// Stand-in for androidx.compose.ui.graphics.RectangleShape as the recovered sources call it.
package unnamed;

public final class Easing {
    static final Easing RECTANGLE = new Easing();

    private Easing() {
    }
}
