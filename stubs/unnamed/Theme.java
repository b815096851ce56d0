// Stand-in for androidx.compose.material3.ButtonDefaults (the INSTANCE field) as the recovered sources call it.
package unnamed;

public final class Theme {
    public static final ThemeColors defaults = ThemeColors.INSTANCE;
}
