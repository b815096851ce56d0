/*
 * Exposes an ElementBuffer as a java.util.List, with every operation reading or changing that one
 * buffer, so the list holds no state of its own. Reads and scans use the buffer's elements array
 * directly and stop at its length, while insertions and removals go through the buffer's own
 * methods. get and set check the index against this list before touching the array. Iterators and
 * sublists are built with this list as their parent.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ArrayBackedList implements List, MutableListMarker {
    /**
     * Shared with whoever created the list, so changes made to the buffer elsewhere show through
     * every method here.
     */
    public final ElementBuffer backing;

    public ArrayBackedList(ElementBuffer buffer) {
        this.backing = buffer;
    }

    @Override
    public final boolean add(Object obj) {
        this.backing.append(obj);
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ElementBuffer buffer = this.backing;
        // Inserting at the current length appends the whole collection at the end.
        return buffer.insertAll(buffer.length, collection);
    }

    @Override
    public final void clear() {
        this.backing.clearAll();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.backing.containsElement(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Stops at the first element the buffer lacks; an empty argument gives true.
        for (Object obj : collection) {
            if (!this.backing.containsElement(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this list first, since the raw array read below does no
        // check of its own against length.
        IndexChecks.checkElementIndex(this, i);
        return this.backing.elements[i];
    }

    @Override
    public final int indexOf(Object obj) {
        ElementBuffer buffer = this.backing;
        Object[] objArr = buffer.elements;
        int length = buffer.length;
        for (int i = 0; i < length; i++) {
            if (Checks2.areEqual(obj, objArr[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.length == 0;
    }

    @Override
    public final Iterator iterator() {
        return new ArrayBackedListIterator(this, 0);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        ElementBuffer buffer = this.backing;
        // Scanning down from length - 1 returns the highest matching index; for length 0 the loop
        // never runs and -1 results.
        for (int i = buffer.length - 1; i >= 0; i--) {
            if (Checks2.areEqual(obj, buffer.elements[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return new ArrayBackedListIterator(this, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        return this.backing.removeElement(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        // An empty argument returns false at once; otherwise removeElement is called once per
        // element of the argument, and the result is whether the length shrank.
        if (!collection.isEmpty()) {
            ElementBuffer buffer = this.backing;
            int length = buffer.length;
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                buffer.removeElement(it.next());
            }
            return length != buffer.length;
        }
        return false;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ElementBuffer buffer = this.backing;
        int length = buffer.length;
        // Walks from the last index down to 0, so positions below i have not been visited yet when
        // a removal happens at i. For an empty list i is -1, nothing runs and false returns.
        // Example: [a, b, c] retaining {a, c} checks c, removes b at index 1, then checks a.
        int i = length - 1;
        if (i >= 0) {
            while (true) {
                if (!collection.contains(buffer.elements[i])) {
                    buffer.removeAt(i);
                }
                // Breaking here before the decrement ends the walk after index 0 has been checked.
                if (i == 0) {
                    break;
                }
                i--;
            }
        }
        return length != buffer.length;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Writes in place after the same index check as get, and returns the value that was
        // replaced.
        IndexChecks.checkElementIndex(this, i);
        Object[] objArr = this.backing.elements;
        Object previous = objArr[i];
        objArr[i] = obj;
        return previous;
    }

    @Override
    public final int size() {
        return this.backing.length;
    }

    @Override
    public final List subList(int i, int i2) {
        // The range is validated before the sublist is made, and the sublist keeps this list as
        // its parent.
        IndexChecks.checkRangeIndexes(i, i2, this);
        return new ArrayBackedSubList(i, i2, this);
    }

    @Override
    public final Object[] toArray() {
        return IntrinsicsKt.copyToArray(this);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return IntrinsicsKt.copyToArrayInto(this, objArr);
    }

    @Override
    public final void add(int i, Object obj) {
        this.backing.insertAt(i, obj);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ArrayBackedListIterator(this, i);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        return this.backing.insertAll(i, collection);
    }
}
