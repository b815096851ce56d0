/*
 * Immutable list view over the first length slots of a backing array, starting at index 0; get,
 * size and copyIntoArray stay within that prefix, while internalArray exposes the backing array
 * itself.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArray extends ImmutableCollection{

    public final transient Object[] elements;
    public final transient int length;

    /**
     * Shared zero-length instance backed by an empty array.
     */
    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);

    /**
     * The array is stored as given, not copied; length may be smaller than elements.length, and
     * slots past it are ignored.
     */
    public ImmutableArray(int length, Object[] elements){
        this.elements = elements;
        this.length = length;
    }
    @Override
    public final int copyIntoArray(Object[] arr) {
        Object[] arr2 = this.elements;
        int i = this.length;
        // arr must have room for length entries from index 0, or System.arraycopy throws
        // IndexOutOfBoundsException; e.g. length 3 copies elements[0..2] and returns 3.
        System.arraycopy(arr2, 0, arr, 0, i);
        return i;
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object get(int index) {
        TaskUtils.checkElementIndex(index, this.length);
        Object o = this.elements[index];
        // A null slot inside the range throws NullPointerException here instead of being returned.
        Objects.requireNonNull(o);
        return o;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, which may be longer than length.
        return this.elements;
    }
}
