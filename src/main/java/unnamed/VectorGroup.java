/*
 * Models one group node of a vector drawing tree: it holds child groups and paths, the group's
 * pivot, scale, rotation and translation, and a local matrix computed from them. Each setter
 * stores a changed value and rebuilds the matrix through updateLocalMatrix, which keeps the matrix
 * in step with the fields. The copy constructor clones a whole subtree recursively and puts every
 * named group and path of the new tree into a NameRegistry under its name. State queries and state
 * changes are passed down to the children.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.ArrayList;

public final class VectorGroup extends VectorNode {
    /**
     * When the copy constructor builds this list, it holds only VectorGroup, VectorPath or
     * DerivedSettings nodes, in the same order as the source.
     */
    public final ArrayList<VectorNode> mChildren = new ArrayList<>();
    public String mGroupName = null;
    /**
     * Derived from the transform fields by updateLocalMatrix. Writing the public fields directly
     * instead of through the setters leaves it stale until updateLocalMatrix is called.
     */
    public final Matrix mLocalMatrix = new Matrix();
    public final Matrix matrix = new Matrix();
    public float mPivotX = 0.0f;
    public float mPivotY = 0.0f;
    public float mRotate = 0.0f;
    /**
     * Scale defaults to 1 and every other transform value to 0, so the defaults match the identity
     * matrix that mLocalMatrix starts with.
     */
    public float mScaleX = 1.0f;
    public float mScaleY = 1.0f;
    public float mTranslateX = 0.0f;
    public float mTranslateY = 0.0f;

    public VectorGroup() {
    }

    /**
     * Makes a deep copy. Transform values and the local matrix are copied as they are rather than
     * recomputed, and each child becomes a new object of its own type.
     */
    public VectorGroup(VectorGroup copy, NameRegistry registry) {
        PathNode newPath;
        this.mRotate = copy.mRotate;
        this.mPivotX = copy.mPivotX;
        this.mPivotY = copy.mPivotY;
        this.mScaleX = copy.mScaleX;
        this.mScaleY = copy.mScaleY;
        this.mTranslateX = copy.mTranslateX;
        this.mTranslateY = copy.mTranslateY;
        String str = copy.mGroupName;
        this.mGroupName = str;
        // The group is registered before its children, so its entry goes in ahead of those of its
        // descendants; a null name means no entry.
        if (str != null) {
            registry.put(str, this);
        }
        this.mLocalMatrix.set(copy.mLocalMatrix);
        ArrayList<VectorNode> arrayList = copy.mChildren;
        for (int i = 0; i < arrayList.size(); i++) {
            VectorNode vectorNode = arrayList.get(i);
            if (vectorNode instanceof VectorGroup) {
                // Nested groups recurse with the same registry, so the names from the whole
                // subtree end up in one registry.
                this.mChildren.add(new VectorGroup((VectorGroup) vectorNode, registry));
            } else {
                if (vectorNode instanceof VectorPath) {
                    VectorPath source = (VectorPath) vectorNode;
                    VectorPath pathCopy = new VectorPath(source);
                    newPath = pathCopy;
                    // defaults first, then every value taken over from the source path
                    pathCopy.strokeWidth = 0.0f;
                    pathCopy.strokeAlpha = 1.0f;
                    pathCopy.fillAlpha = 1.0f;
                    pathCopy.trimPathStart = 0.0f;
                    pathCopy.trimPathEnd = 1.0f;
                    pathCopy.trimPathOffset = 0.0f;
                    pathCopy.strokeLineCap = Paint.Cap.BUTT;
                    pathCopy.strokeLineJoin = Paint.Join.MITER;
                    pathCopy.strokeMiterLimit = 4.0f;
                    pathCopy.strokeColor = source.strokeColor;
                    pathCopy.strokeWidth = source.strokeWidth;
                    pathCopy.strokeAlpha = source.strokeAlpha;
                    pathCopy.fillColor = source.fillColor;
                    newPath.fillRule = source.fillRule;
                    pathCopy.fillAlpha = source.fillAlpha;
                    pathCopy.trimPathStart = source.trimPathStart;
                    pathCopy.trimPathEnd = source.trimPathEnd;
                    pathCopy.trimPathOffset = source.trimPathOffset;
                    pathCopy.strokeLineCap = source.strokeLineCap;
                    pathCopy.strokeLineJoin = source.strokeLineJoin;
                    pathCopy.strokeMiterLimit = source.strokeMiterLimit;
                } else if (vectorNode instanceof DerivedSettings) {
                    // DerivedSettings nodes are copied through their own copy constructor, with no
                    // extra field setup.
                    newPath = new DerivedSettings((DerivedSettings) vectorNode);
                } else {
                    // Any other node type stops the copy here instead of being left out of the new
                    // tree.
                    g.fail("Unknown object in the tree!");
                    throw null;
                }
                this.mChildren.add(newPath);
                String str2 = newPath.pathName;
                // Paths are registered after they are added, and only when pathName is not null.
                if (str2 != null) {
                    registry.put(str2, newPath);
                }
            }
        }
    }

    @Override // unnamed.VectorNode
    public final boolean isStateful() {
        int i = 0;
        while (true) {
            ArrayList<VectorNode> arrayList = this.mChildren;
            if (i >= arrayList.size()) {
                return false;
            }
            if (arrayList.get(i).isStateful()) {
                return true;
            }
            i++;
        }
    }

    @Override // unnamed.VectorNode
    public final boolean onStateChanged(int[] stateSet) {
        boolean state = false;
        int i = 0;
        while (true) {
            ArrayList<VectorNode> arrayList = this.mChildren;
            if (i >= arrayList.size()) {
                return state;
            }
            state |= arrayList.get(i).onStateChanged(stateSet);
            i++;
        }
    }

    public String getGroupName() {
        return this.mGroupName;
    }

    /**
     * Maps a point by moving the pivot to the origin, scaling, rotating about the origin, then
     * moving back and adding the translation, so scale and rotation act around the pivot. With
     * pivot (10, 10), scale 2 and no rotation or translation, (10, 10) stays put, while (20, 10)
     * goes to (10, 0), then (20, 0), then (30, 10).
     */
    public final void updateLocalMatrix() {
        Matrix m = this.mLocalMatrix;
        m.reset();
        m.postTranslate(-this.mPivotX, -this.mPivotY);
        m.postScale(this.mScaleX, this.mScaleY);
        // The rotation is in degrees and turns about the origin, because the pivot was moved there
        // first.
        m.postRotate(this.mRotate, 0.0f, 0.0f);
        m.postTranslate(this.mTranslateX + this.mPivotX, this.mTranslateY + this.mPivotY);
    }

    public Matrix getLocalMatrix() {
        return this.mLocalMatrix;
    }

    public float getPivotX() {
        return this.mPivotX;
    }

    public float getPivotY() {
        return this.mPivotY;
    }

    public float getRotation() {
        return this.mRotate;
    }

    public float getScaleX() {
        return this.mScaleX;
    }

    public float getScaleY() {
        return this.mScaleY;
    }

    public float getTranslateX() {
        return this.mTranslateX;
    }

    public float getTranslateY() {
        return this.mTranslateY;
    }

    public void setPivotX(float pivotX) {
        // Setting an equal value skips the rebuild. NaN never equals anything, so passing NaN
        // always triggers a rebuild.
        if (pivotX != this.mPivotX) {
            this.mPivotX = pivotX;
            updateLocalMatrix();
        }
    }

    public void setPivotY(float pivotY) {
        if (pivotY != this.mPivotY) {
            this.mPivotY = pivotY;
            updateLocalMatrix();
        }
    }

    public void setRotation(float rotation) {
        if (rotation != this.mRotate) {
            this.mRotate = rotation;
            updateLocalMatrix();
        }
    }

    public void setScaleX(float scaleX) {
        if (scaleX != this.mScaleX) {
            this.mScaleX = scaleX;
            updateLocalMatrix();
        }
    }

    public void setScaleY(float scaleY) {
        if (scaleY != this.mScaleY) {
            this.mScaleY = scaleY;
            updateLocalMatrix();
        }
    }

    public void setTranslateX(float translateX) {
        if (translateX != this.mTranslateX) {
            this.mTranslateX = translateX;
            updateLocalMatrix();
        }
    }

    public void setTranslateY(float translateY) {
        if (translateY != this.mTranslateY) {
            this.mTranslateY = translateY;
            updateLocalMatrix();
        }
    }
}
