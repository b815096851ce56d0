/*
 * Node for a group in a vector drawing that holds ordered children, a cached transform matrix and
 * one color merged from its children. draw rebuilds the matrix when matrixDirty is set, then saves
 * the canvas, applies the matrix, draws every child in list order, and restores the canvas and
 * size even if a child throws. insertChild places a child, folds the child's color into the group
 * color, routes the child's invalidations to childListener and invalidates the group. mergeColor
 * keeps clipEnabled true only while every merged color shares one RGB value.
 */
package unnamed;

import java.util.ArrayList;

public final class VGroup extends VNode {
    public float[] matrix;
    public long color;
    public final InvalidateListener childListener;
    /**
     * Set through setInvalidateListener and returned by getInvalidator.
     */
    public FloatCallback invalidator;
    public boolean matrixDirty;
    public final ArrayList children = new ArrayList();
    /**
     * Once false, it stays false for this object, since nothing here sets it back to true, and
     * color stays the reset value.
     */
    public boolean clipEnabled = true;
    public boolean dirty = true;

    public VGroup() {
        this.color = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.unspecified);
        this.childListener = new InvalidateListener(this, (byte) 14);
        // Starts dirty so the first draw creates the matrix.
        this.matrixDirty = true;
    }

    @Override
    public final void draw(DrawingScope drawScope) {
        if (this.matrixDirty) {
            float[] values = this.matrix;
            if (values == null) {
                // The array is created once and reused afterwards, reset in place instead of
                // reallocated.
                values = MatrixOps.create();
                this.matrix = values;
            } else {
                MatrixOps.reset(values);
            }
            MatrixOps.translate(values, 0.0f, 0.0f);
            // Rotation and scale touch only arrays of at least 16 floats, a 4x4 matrix; shorter
            // arrays skip them.
            if (values.length >= 16) {
                // With angle 0, sin is 0 and cos is 1, so each new value equals the old one; for
                // example, values[0] becomes m0*1 + m4*0 = m0.
                float angle = 0.0f;
                float sin = (float) Math.sin(angle);
                float cos = (float) Math.cos(angle);
                float m0 = values[0];
                float m1 = values[1];
                float m2 = values[2];
                float m3 = values[3];
                float m4 = values[4];
                float m5 = values[5];
                float m6 = values[6];
                float m7 = values[7];
                // Mixes the first two rows, indices 0 to 3 and 4 to 7, which is a rotation about
                // the z axis.
                values[0] = (m0 * cos) + (m4 * sin);
                values[1] = (m1 * cos) + (m5 * sin);
                values[2] = (m2 * cos) + (m6 * sin);
                values[3] = (cos * m3) + (sin * m7);
                values[4] = (m4 * cos) + (m0 * (-sin));
                values[5] = (cos * m5) + (m1 * (-sin));
                values[6] = (m6 * cos) + (m2 * (-sin));
                values[7] = (cos * m7) + (m3 * (-sin));
            }
            float scale = 1.0f;
            if (values.length >= 16) {
                // Scales the first three rows (indices 0 to 11) and leaves the last row alone; a
                // scale of 1 changes nothing.
                values[0] = values[0] * scale;
                values[1] = values[1] * scale;
                values[2] = values[2] * scale;
                values[3] = values[3] * scale;
                values[4] = values[4] * scale;
                values[5] = values[5] * scale;
                values[6] = values[6] * scale;
                values[7] = values[7] * scale;
                values[8] = values[8] * scale;
                values[9] = values[9] * scale;
                values[10] = values[10] * scale;
                values[11] = values[11] * scale;
            }
            // With zero offsets and unit rotation and scale, the rebuilt matrix equals the freshly
            // created or reset one.
            MatrixOps.translate(values, -0.0f, -0.0f);
            this.matrixDirty = false;
        }
        if (this.dirty) {
            this.dirty = false;
        }
        DrawState drawState = drawScope.getDrawState();
        // The size is saved and restored in finally, so after draw the state has the size it had
        // before, even if a child throws.
        long previousSize = drawState.getSize();
        drawState.getCanvas().save();
        try {
            TransformScope transform = (TransformScope) drawState.transform;
            float[] matrix = this.matrix;
            // A null matrix skips the concat, and children draw with the canvas transform
            // unchanged.
            if (matrix != null) {
                ((DrawState) transform.drawState).getCanvas().concat(matrix);
            }
            ArrayList children = this.children;
            int size = children.size();
            // The child count is read once before the loop.
            for (int i = 0; i < size; i++) {
                ((VNode) children.get(i)).draw(drawScope);
            }
        } finally {
            drawState.getCanvas().restore();
            drawState.setSize(previousSize);
        }
    }

    @Override
    public final FloatCallback getInvalidator() {
        return this.invalidator;
    }

    @Override
    public final void setInvalidateListener(InvalidateListener invalidateListener) {
        this.invalidator = invalidateListener;
    }

    public final void insertChild(int i, VNode vNode) {
        // An index inside the list replaces the child there; any larger index appends at the end,
        // so with two children, index 5 lands at index 2.
        if (i < this.children.size()) {
            this.children.set(i, vNode);
        } else {
            this.children.add(vNode);
        }
        mergeColor(vNode);
        vNode.setInvalidateListener(this.childListener);
        invalidate();
    }

    // 16L is the unspecified color
    public final void mergeColor(long color) {
        // Does nothing once clipEnabled is false or when the incoming color is unspecified.
        if (this.clipEnabled) {
            if (color != 16L) {
                long current = this.color;
                if (current != 16L) {
                    // Only red, green and blue are compared, so colors that differ only in alpha
                    // keep clipEnabled true.
                    if (ColorComponents.red(current) != ColorComponents.red(color)
                            || ColorComponents.green(current) != ColorComponents.green(color)
                            || ColorComponents.blue(current) != ColorComponents.blue(color)) {
                        this.clipEnabled = false;
                        this.color = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.unspecified);
                    }
                } else {
                    // An unspecified group color adopts the first specified color merged into it.
                    this.color = color;
                }
            }
        }
    }

    public final void mergeColor(VNode node) {
        if (node instanceof AnimatedGroup) {
            SolidColorBrush brush = ((AnimatedGroup) node).brush;
            // An AnimatedGroup with a null brush leaves the group unchanged.
            if (this.clipEnabled && brush != null) {
                mergeColor(brush.color);
            }
        } else if (node instanceof VGroup) {
            VGroup group = (VGroup) node;
            // A child group that is itself mixed, or a parent already mixed, marks this group as
            // mixed and resets its color.
            if (group.clipEnabled && this.clipEnabled) {
                mergeColor(group.color);
                return;
            }
            this.clipEnabled = false;
            this.color = Checks2.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceTable.unspecified);
        }
    }

    @Override
    public final String toString() {
        // Each child goes on its own tab-prefixed line; a nested group's own line breaks appear
        // inside its entry.
        StringBuilder stringBuilder = new StringBuilder("VGroup: ");
        ArrayList children = this.children;
        int size = children.size();
        for (int i = 0; i < size; i++) {
            VNode next = (VNode) children.get(i);
            stringBuilder.append("\t");
            stringBuilder.append(next.toString());
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }
}
