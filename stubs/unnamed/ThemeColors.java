// Stand-in for androidx.compose.material3.ButtonDefaults as the recovered sources call it.
package unnamed;

public final class ThemeColors {
    static final ThemeColors INSTANCE = new ThemeColors();

    private ThemeColors() {
    }
}
