/*
 * Read-only ListIterator over a qo3 list that moves a cursor and fetches each element with
 * list.get. The size is read once in the constructor, so hasNext and hasPrevious check the cursor
 * against that value, not the list's later size. add and set always throw
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.ListIterator;

public final class IndexedListIterator extends ListIteratorImpl implements ListIterator {
    public final qo3 list;
    public final int size;
    public int cursor;

    public IndexedListIterator(final qo3 list, final int index) {
        super((byte) 0);
        final int size = list.size();
        // The cursor may equal size, meaning after the last element; size 3 accepts indexes 0
        // through 3.
        if (0 <= index && index <= size) {
            this.list = list;
            this.cursor = index;
            this.size = size;
            return;
        } else {
            g.g(g66.i("index", index, size));
            throw null;
        }
    }

    public final Object itemAt(final int n) {
        return this.list.get(n);
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            return this.itemAt(this.cursor++);
        }
        rh0.b();
        return null;
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            // Pre-decrement: from cursor 2, previous returns element 1 and leaves the cursor at 1,
            // so a following next returns the same element.
            return this.itemAt(--this.cursor);
        }
        rh0.b();
        return null;
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.cursor - 1;
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
