// Stand-in for androidx.compose.foundation.layout.SizeKt (fillMaxWidth, height, size) as the recovered sources call it.
package unnamed;

public final class BlendModeNames {
    public static final FillModifier fillWidth = new FillModifier(true, false);
    public static final FillModifier fillSize = new FillModifier(true, true);

    /**
     * The last call wins here, while in Compose the first, outer height wins.
     */
    public static FoldableBase height(FoldableBase modifier, float heightDp) {
        FoldableBase result = modifier.copy();
        result.heightDp = heightDp;
        return result;
    }

    public static FoldableBase size(FoldableBase modifier, float sizeDp) {
        FoldableBase result = modifier.copy();
        result.widthDp = sizeDp;
        result.heightDp = sizeDp;
        return result;
    }
}
