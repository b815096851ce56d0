// Stand-in for a library's state-error helper as the recovered sources call it.
package unnamed;

public final class Errors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
