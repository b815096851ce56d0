// Stand-in for androidx.compose.material3.ColorScheme (with its cached default button colours) as the recovered sources call it.
package unnamed;

public final class Palette {
    public ColorScheme buttonColors;
}
