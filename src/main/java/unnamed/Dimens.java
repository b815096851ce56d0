/*
 * Shared size constants: ShapeBrush values for fixed sizes from 4 to 48, plus one zero SizeValue.
 * The static block builds a SizeValue for each size but keeps only the zero one.
 */
package unnamed;

abstract public class Dimens {
    public static final ShapeBrush LARGE_TOUCH_TARGET = BrushesHolder.create(48.0f);

    public static final ShapeBrush ICON_SMALL = BrushesHolder.create(28.0f);

    public static final ShapeBrush ICON_MEDIUM = BrushesHolder.create(32.0f);

    public static final ShapeBrush SPACING_TINY = BrushesHolder.create(4.0f);

    public static final ShapeBrush SPACING_MEDIUM = BrushesHolder.create(16.0f);

    public static final ShapeBrush SPACING_LARGE = BrushesHolder.create(20.0f);

    public static final ShapeBrush SPACING_SMALL = BrushesHolder.create(12.0f);

    public static final ShapeBrush SPACING_XSMALL = BrushesHolder.create(8.0f);

    /**
     * Assigned in the static block below rather than at the declaration.
     */
    public static final SizeValue ZERO_DP;

    // Size values are built for every dimension; only the zero one is kept.
    static {
        new SizeValue(48.0f);
        new SizeValue(28.0f);
        new SizeValue(32.0f);
        new SizeValue(4.0f);
        new SizeValue(16.0f);
        new SizeValue(20.0f);
        new SizeValue(12.0f);
        ZERO_DP = new SizeValue(0.0f);
        new SizeValue(8.0f);
    }
}
