/*
 * Layout node that sizes its child to a fraction of the space offered: on each bounded axis that
 * orientation allows, the child gets exactly scale times the maximum, clamped into the incoming
 * range, while other axes pass through. The node then lays out at the child's measured size.
 * createState returns the given parent data when present and makes a new LayoutParentData only for
 * null.
 */
package unnamed;

public final class ScalingLayoutNode extends ModifierNode implements LayoutMeasurer, ParentDataProvider {
    /**
     * Fraction of each maximum constraint the child is given.
     */
    public float scale;
    public FillAxis orientation;

    @Override
    public final Object createState(Object childSizes) {
        Object obj;
        LayoutParentData sizeAnimationModifier = childSizes instanceof LayoutParentData ? (LayoutParentData) childSizes : null;
        if (sizeAnimationModifier == null) {
            obj = childSizes != null ? childSizes : new LayoutParentData();
        } else {
            obj = sizeAnimationModifier;
        }
        return obj;
    }

    @Override
    public final MeasureOutcome measure(CacheHolder measureScope, MeasurableChild measurable, long constraints) {
        // Along each filled bounded axis, use scale * max size clamped to the constraints
        int minWidth;
        int maxWidth;
        // Vertical skips width and Horizontal skips height; any other orientation scales both.
        // Example: max 400, min 0, scale 0.5 gives exactly 200; scale 1.3 gives 520, clamped to
        // 400.
        if (ConstraintsUtil.hasBoundedWidth(constraints) && this.orientation != FillAxis.Vertical) {
            int width = Math.round(ConstraintsUtil.maxWidth(constraints) * this.scale);
            int lower = ConstraintsUtil.minWidth(constraints);
            int upper = ConstraintsUtil.maxWidth(constraints);
            if (width < lower) {
                width = lower;
            }
            if (width > upper) {
                width = upper;
            }
            minWidth = width;
            maxWidth = width;
        } else {
            // Unbounded or skipped axes keep the incoming range.
            minWidth = ConstraintsUtil.minWidth(constraints);
            maxWidth = ConstraintsUtil.maxWidth(constraints);
        }
        int minHeight;
        int maxHeight;
        if (ConstraintsUtil.hasBoundedHeight(constraints) && this.orientation != FillAxis.Horizontal) {
            int height = Math.round(ConstraintsUtil.maxHeight(constraints) * this.scale);
            int lower = ConstraintsUtil.minHeight(constraints);
            int upper = ConstraintsUtil.maxHeight(constraints);
            if (height < lower) {
                height = lower;
            }
            if (height > upper) {
                height = upper;
            }
            minHeight = height;
            maxHeight = height;
        } else {
            minHeight = ConstraintsUtil.minHeight(constraints);
            maxHeight = ConstraintsUtil.maxHeight(constraints);
        }
        PlacedItem placeable = measurable.measureChild(ConstraintsBuilder.of(minWidth, maxWidth, minHeight, maxHeight));
        int i = placeable.width;
        int i2 = placeable.height;
        // The node's size is the child's measured size; placement is left to a SequenceOperator
        // holding the placeable.
        return measureScope.layout(i, i2, EmptyValues.INSTANCE, new SequenceOperator(placeable, (byte) 1));
    }
}
