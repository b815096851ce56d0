// Stand-in for androidx.compose.ui.graphics.Color (copy(alpha), toArgb) as the recovered sources call it.
package unnamed;

/** Compose packs an sRGB colour as its ARGB int in the high 32 bits; 16 is Color.Unspecified. */
public final class ColorAlphaUtils {
    public static long withAlpha(long color, float alpha) {
        int argb = toArgb(color);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return fromArgb((a << 24) | (argb & 0xFFFFFF));
    }

    static int toArgb(long color) {
        // Compose's toArgb converts other colour spaces to sRGB first, but this stub reads the
        // high bits as they are.
        return color == 16L ? 0 : (int) (color >>> 32);
    }

    static long fromArgb(int argb) {
        return ((long) argb) << 32;
    }
}
