// Stand-in for androidx.compose.material3.ButtonDefaults (defaults is its INSTANCE) as the recovered sources call it.
package unnamed;

public final class ThemeColors {
    public static final ThemeColors defaults = new ThemeColors();

    private ThemeColors() {
    }
}
