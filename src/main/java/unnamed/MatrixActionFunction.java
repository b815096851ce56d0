/*
 * One callback type with two behaviours, fixed by the constructor through variant. Variant 0 draws
 * a stroked outline path, then a scaled second path, inside a shifted drawing scope. Variant 1
 * passes a frame time to FrameUpdates.onFrame. The five Object fields mean different things in
 * each variant and are cast back in invoke, so the constructor used decides which casts hold.
 */
package unnamed;

public final class MatrixActionFunction implements FloatCallback {
    public final byte variant;
    public final Object shape;
    public final Object matrix;
    public final Object paint;
    public final float scale;
    public final Object transform;

    /**
     * Variant 0: shape is the bounding Rect2, matrix is the outline, paint is the brush, scale
     * sets the stroke width and transform is the second path.
     */
    public MatrixActionFunction(Rect2 rect2, OutlineShape outlineShape, FillBrush fillBrush, float f, ShapePath shapePath) {
        this.variant = (byte) 0;
        this.shape = rect2;
        this.matrix = outlineShape;
        this.paint = fillBrush;
        this.scale = f;
        this.transform = shapePath;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        Object transform = this.transform;
        float scale = this.scale;
        Object paint = this.paint;
        Object matrix = this.matrix;
        Object shape = this.shape;
        switch (b) {
            case 0:
                DrawingScope scope = (DrawingScope) obj;
                // Shifts the scope so the rectangle's top-left corner lands at the origin. The
                // outer finally block shifts it back even if drawing throws.
                float f = -((Rect2) shape).left;
                float f2 = -((Rect2) shape).top;
                ((DrawTransform) scope.getDrawContext().transform).translate(f, f2);
                try {
                    OutlineShape outlineShape = (OutlineShape) matrix;
                    // The stroke width is twice scale, so a scale of 1.5 gives a 3.0 stroke.
                    DrawingScope.drawPath(scope, outlineShape.path, (FillBrush) paint, new StrokeStyle(scale * 2.0f, 0.0f, 0, 30), 52);
                    // The scope size is read as two floats: width from the high 32 bits and height
                    // from the low 32 bits. The factor widens each side by one unit, so a width of
                    // 100 scales by 101 / 100 = 1.01.
                    float scaleX = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) + 1.0f) / Float.intBitsToFloat((int) (scope.getSize() >> 32));
                    float scaleY = (Float.intBitsToFloat((int) (scope.getSize() & 4294967295L)) + 1.0f) / Float.intBitsToFloat((int) (scope.getSize() & 4294967295L));
                    long center = scope.getCenter();
                    DrawingContext context = scope.getDrawContext();
                    long previousSize = context.getSize();
                    // The canvas is saved before scaling. The inner finally block restores the
                    // canvas and the previous size, so the scale does not leak into later drawing.
                    context.getCanvas().save();
                    try {
                        ((DrawTransform) context.transform).scale(scaleX, scaleY, center);
                        // The second path is drawn with a null stroke style, unlike the outline
                        // above, inside the scaled space around the scope centre.
                        DrawingScope.drawPath(scope, (ShapePath) transform, (FillBrush) paint, null, 28);
                        return unit;
                    } finally {
                        context.getCanvas().restore();
                        context.setSize(previousSize);
                    }
                } finally {
                    ((DrawTransform) scope.getDrawContext().transform).translate(-f, -f2);
                }
            // Reached for variant 1. Here obj is cast to Long and passed on as the frame time.
            default:
                TargetRef targetRef = (TargetRef) shape;
                FrameUpdates.onFrame((FrameTarget) targetRef.target, (Long) obj, scale, (FrameState) matrix, (FrameSpec) paint, (FrameListener) transform);
                return unit;
        }
    }

    /**
     * Variant 1: shape holds the TargetRef whose target receives the frame, and the other fields
     * carry the state, spec and listener.
     */
    public MatrixActionFunction(TargetRef targetRef, float f, FrameState frameState, FrameSpec frameSpec, FrameListener frameListener) {
        this.variant = (byte) 1;
        this.shape = targetRef;
        this.scale = f;
        this.matrix = frameState;
        this.paint = frameSpec;
        this.transform = frameListener;
    }
}
