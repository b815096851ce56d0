// Stand-in for the androidx.compose.foundation.layout measure-policy helper (rememberColumnMeasurePolicy / rowMeasurePolicy) as the recovered sources call it.
package unnamed;

public final class ColorPalette {
    public static ScaffoldState rememberColumnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        // This stub ignores both arguments and returns one fixed value, while Compose builds the
        // policy from them.
        return ScaffoldState.END_ROW;
    }
}
