/*
 * Measures one child inside horizontal padding from paddingValues and a fixed vertical padding of
 * 8 on each side. It resolves start and end for the layout direction, rejects negative values, and
 * converts the padding to pixels. It then measures the child with constraints shrunk by that
 * padding, sizes itself to child plus padding within the constraints, and places the child at the
 * start and top offsets.
 */
package unnamed;

public final class PaddingModifierNode extends ModifierNode implements LayoutMeasurer {
    public PaddingValues paddingValues;

    @Override
    public final LayoutResult measure(CacheHolder scope, ChildMeasurable measurable, long constraints) {
        // In right-to-left layout start and end swap, so start 4 and end 6 give calculateStart 6
        // and calculateEnd 4.
        final PaddingValues startValues = paddingValues;
        final Direction layoutDirection = scope.getLayoutDirection();
        final float calculateStart;
        if (layoutDirection == Direction.Ltr) {
            calculateStart = startValues.start;
        } else {
            calculateStart = startValues.end;
        }

        final PaddingValues endValues = paddingValues;
        final float calculateEnd;
        if (scope.getLayoutDirection() == Direction.Ltr) {
            calculateEnd = endValues.end;
        } else {
            calculateEnd = endValues.start;
        }

        // top and bottom padding are a fixed 8
        if (((DpMath.compare(calculateStart, 0.0f) >= 0 ? 1 : 0) & (DpMath.compare(8.0f, 0.0f) >= 0 ? 1 : 0)
                & (DpMath.compare(calculateEnd, 0.0f) >= 0 ? 1 : 0) & (DpMath.compare(8.0f, 0.0f) >= 0 ? 1 : 0)) == 0) {
            Checks.fail("Padding must be non-negative");
        }

        final int startPx = scope.toPixels(calculateStart);
        final int horizontalPadding = scope.toPixels(calculateEnd) + startPx;
        final int topPx = scope.toPixels(8.0f);
        final int verticalContentPadding = scope.toPixels(8.0f) + topPx;
        // Negative offsets shrink the incoming constraints by the total padding on each axis, and
        // the final width and height are passed back through the original constraints.
        final MeasuredChild placeable = measurable.measure(ConstraintsMath.offset(-horizontalPadding, -verticalContentPadding, constraints));
        final int width = ConstraintsMath.constrainWidth(placeable.width + horizontalPadding, constraints);
        final int height = ConstraintsMath.constrainHeight(placeable.height + verticalContentPadding, constraints);
        return scope.layout(width, height, EmptyLineMap.INSTANCE, new PaddingPlacement(placeable, startPx, topPx));
    }
}
