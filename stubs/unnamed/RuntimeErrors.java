// Stand-in for androidx.compose.runtime's error helpers as the recovered sources call it.
package unnamed;

public final class RuntimeErrors {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
