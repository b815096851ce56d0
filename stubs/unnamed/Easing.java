// Stand-in for androidx.compose.ui.graphics.RectangleShape as the recovered sources call it.
package unnamed;

public final class Easing {
    public static final Easing standard = new Easing();

    private Easing() {
    }
}
