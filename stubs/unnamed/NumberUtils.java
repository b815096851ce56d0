// Stand-in for Coil's size helpers (Dimension.toPx) as the recovered sources call it.
package unnamed;

public final class NumberUtils {
    public static int toPx(int dimension, ScaleMode scale) {
        return dimension > 0 ? dimension : Integer.MAX_VALUE;
    }
}
