// Stand-in for androidx.compose.material3.MaterialTheme's current values (the colour scheme) as the recovered sources call it.
package unnamed;

public final class ThemeHolder {
    static final ThemeHolder DEFAULT = new ThemeHolder();

    public final Palette palette = new Palette();

    private ThemeHolder() {
    }
}
