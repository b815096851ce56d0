/*
 * Immutable list backed by an array prefix: only the first length slots of elements belong to the
 * list, so the array may be longer. EMPTY is a shared instance of length 0.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArrayList extends ImmutableList {
    public static final ImmutableArrayList EMPTY;
    /**
     * The constructor stores the caller's array as given, so the caller must not change it
     * afterwards.
     */
    public final transient Object[] elements;
    public final transient int length;

    static {
        ImmutableArrayList immutableArrayList = new ImmutableArrayList(0, new Object[0]);
        EMPTY = immutableArrayList;
    }

    public ImmutableArrayList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not the array size, so slots past length can't be
        // reached; a null element inside that range throws.
        MathUtils.checkElementIndex(index, this.length);
        Object element = Objects.requireNonNull(this.elements[index]);
        return element;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    /**
     * Copies length elements into dst starting at offset and returns the index just past them; for
     * example, offset 3 with length 4 returns 7.
     */
    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        System.arraycopy(this.elements, 0, dst, offset, this.length);
        return offset + this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
