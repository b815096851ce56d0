/*
 * Value wrapper for a long identifier, compared and hashed by that long alone. The static areEqual
 * and format helpers work on raw longs without needing an instance.
 */
package unnamed;

public final class PointerId {
    public final long value;

    public PointerId(long value) {
        this.value = value;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String format(long value) {
        return "PointerId(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof PointerId) && this.value == ((PointerId) obj).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return format(this.value);
    }
}
