// Stand-in for kotlin.io.CloseableKt.closeFinally as the recovered sources call it.
package unnamed;

public final class Preconditions {
    public static void closeFinally(ReadableSource source, Throwable cause) {
        if (source != null) {
            source.close();
        }
    }
}
