// Stand-in for a library's experiment flags check as the recovered sources call it.
package unnamed;

public final class Experiments {
    public static boolean matches(long flags, long mask) {
        return (flags & mask) == mask;
    }
}
