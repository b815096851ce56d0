// Stand-in for Play services' Preconditions as the recovered sources call it.
package unnamed;

public final class Guards {
    public static Object requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
