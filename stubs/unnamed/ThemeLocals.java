// Stand-in for androidx.compose.material3.ColorSchemeKt.LocalColorScheme as the recovered sources call it.
package unnamed;

public final class ThemeLocals {
    public static final Object current = new Object();
}
