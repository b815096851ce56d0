/*
 * JSON array value holding JsonValue elements. Equality and hash come from the list, so arrays
 * with equal elements in the same order are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ValueArray extends JsonValue implements Iterable<JsonValue> {
    public final ArrayList<JsonValue> elements;

    public ValueArray() {
        this.elements = new ArrayList<>();
    }

    @Override
    public String getValue() {
        // Unwraps a one-element array to that element's value. Any other size calls
        // Preconditions.fail with a message such as "Array must have size 1, but has size 3", and
        // returns null if that call returns.
        int size = elements.size();
        if (size == 1) return elements.get(0).getValue();
        Preconditions.fail(new StringBuilder(37 + String.valueOf(size).length()).append("Array must have size 1, but has size ").append(size).toString());
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return (o == this) || ((o instanceof ValueArray) && ((ValueArray) o).elements.equals(elements));
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<JsonValue> iterator() {
        return elements.iterator();
    }
}
