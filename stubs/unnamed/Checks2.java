// Stand-in for the Compose helpers (IntSize packing, IntSize to Size, Color(), Modifier.background), a releasable
// resource's release() and kotlin.jvm.internal.Intrinsics.areEqual (for the premium gate's line, which stays as it was)
// as the recovered sources call them under this one name.
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Checks2 {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Releases the resource (the recovered sources reach its release() through this name). */
    public static void release(ReleasableResource resource) {
        resource.release();
    }

    /** Modifier.background(color, shape) for the Compose stand-in; a clip shape already set is kept. */
    public static FoldableBase background(FoldableBase modifier, long color, Easing shape) {
        FoldableBase result = modifier.copy();
        result.background = color;
        return result;
    }

    /** Color(red, green, blue, alpha, colorSpace): sRGB packs ARGB high; in another space all zeros is that space's id (16 = Unspecified). */
    public static long color(float red, float green, float blue, float alpha, UnitSpec colorSpace) {
        if (colorSpace.id != 0 && red == 0f && green == 0f && blue == 0f && alpha == 0f) {
            return colorSpace.id;
        }
        int argb = (Math.round(alpha * 255f) << 24) | (Math.round(red * 255f) << 16) | (Math.round(green * 255f) << 8)
                | Math.round(blue * 255f);
        return ColorAlphaUtils.fromArgb(argb);
    }

    /** Compose IntSize (two packed ints) to Size (two packed float bits). */
    public static long toSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) (intSize & 4294967295L);
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
    }

    /** Compose IntSize: width in the high 32 bits, height in the low 32 bits. */
    public static long packSize(int width, int height) {
        return ((long) width << 32) | (height & 4294967295L);
    }
}
