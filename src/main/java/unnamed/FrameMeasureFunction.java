/*
 * Draws a rounded border ring for a given stroke width, rebuilding and caching its path only when
 * the width changes. invoke clamps the width, and on a change resets the outline to the rounded
 * bounds, cuts out an inner shape inset by that width unless the ring would fill the shape, stores
 * the path and the width, then draws the cached path with the stored brush.
 */
package unnamed;

public final class FrameMeasureFunction implements SuspendFunction {
    public final Rect2 measurer;
    /**
     * sizeState keeps the width the cached path was built for, and stateHolder keeps that path.
     */
    public final FloatRef sizeState;
    public final BooleanHolder stateHolder;
    public final ShapePath layoutCache;
    public final PlatformPath boundsCache;
    public final RoundedBounds insetsHolder;
    public final SolidColorBrush scope;

    public FrameMeasureFunction(BorderNode drawBorderMeasurer, Rect2 sizeState, FloatRef widthRef, BooleanHolder outlineState, ShapePath boundsCache, PlatformPath insetsCache, RoundedBounds layoutCache, SolidColorBrush lambda) {
        this.measurer = sizeState;
        this.sizeState = widthRef;
        this.stateHolder = outlineState;
        this.layoutCache = boundsCache;
        this.boundsCache = insetsCache;
        this.insetsHolder = layoutCache;
        this.scope = lambda;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        CanvasScope drawScope = (CanvasScope) arg1;
        float strokeWidth = ((Float) arg2).floatValue();
        Rect2 measurer = this.measurer;
        // An empty rectangle draws nothing and leaves the cache unchanged.
        if (measurer.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Stroke width rounded up and limited to half the smaller side
        float f = 0.0f;
        // Example: width 3.4 and min side 10 give min(4, 5) = 4; width 6 and min side 9 give
        // min(6, 5) = 5.
        float min = Math.min((float) Math.ceil(strokeWidth < 0.0f ? 0.0f : strokeWidth), (float) Math.ceil(measurer.minDimension() / 2.0f));
        if (!(min < 0.0f)) {
            f = min;
        }
        // True when the ring is wider than the shape allows: for min side 9 and width 5, 10 > 9,
        // so the inner cut is skipped and the whole outline fills.
        boolean z = 2.0f * f > measurer.minDimension();
        FloatRef floatRef = this.sizeState;
        float f3 = floatRef.value;
        BooleanHolder lambdaHelper = this.stateHolder;
        if (f3 != f) {
            PlatformPath outline = (PlatformPath) this.layoutCache;
            outline.reset();
            RoundedBounds insetsHolder = this.insetsHolder;
            ShapePath.addRoundedBounds(outline, insetsHolder);
            if (!z) {
                // Cut out the inner shape so only the border ring remains
                PlatformPath boundsCache = this.boundsCache;
                boundsCache.reset();
                ShapePath.addRoundedBounds(boundsCache, new RoundedBounds(insetsHolder.left + f, insetsHolder.top + f, insetsHolder.right - f, insetsHolder.bottom - f, RadiusMath.shrinkBy(insetsHolder.topLeftRadius, f), RadiusMath.shrinkBy(insetsHolder.topRightRadius, f), RadiusMath.shrinkBy(insetsHolder.bottomRightRadius, f), RadiusMath.shrinkBy(insetsHolder.bottomLeftRadius, f)));
                outline.combine(outline, boundsCache, 0);
            }
            lambdaHelper.value = outline;
            floatRef.value = f;
        }
        Object path = lambdaHelper.value;
        path.getClass();
        CanvasScope.drawPathWithDefaults(drawScope, (ShapePath) path, this.scope, null, 60);
        return Unit.INSTANCE;
    }
}
