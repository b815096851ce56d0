// Stand-in for androidx.compose.material3.ColorSchemeKt.fromToken as the recovered sources call it.
package unnamed;

public final class PaletteTokens {
    /** The few tokens the button defaults read: 25 primary, 9 on-primary, 17/18 on-surface (for disabled). */
    public static long colorFor(Palette palette, int token) {
        // Returns fixed colours whatever the palette holds, where material3 reads them from the
        // colour scheme.
        switch (token) {
            case 25:
                return ColorAlphaUtils.fromArgb(0xFFFFFFFF);
            case 9:
                return ColorAlphaUtils.fromArgb(0xFF000000);
            default:
                return ColorAlphaUtils.fromArgb(0xFFE0E0E0);
        }
    }
}
