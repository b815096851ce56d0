/*
 * One-argument function with two behaviours picked by id. Id 0 turns a File into a CanonicalPath
 * holding its canonical absolute path. Any other id formats a map entry as an indented "name =
 * value" line. The two static instances cover both ids, and any exception is rethrown as it is
 * through sneakyThrow.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class PathAndEntryFunction extends LambdaBase implements Invokable {

    public static final PathAndEntryFunction canonicalPathStaticInstance = new PathAndEntryFunction(1, (byte) 0);
    public static final PathAndEntryFunction entryFormatterStaticInstance = new PathAndEntryFunction(1, (byte) 1);
    public final byte id;

    public PathAndEntryFunction(int i, byte b) {
        super(i);
        this.id = b;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            switch (id) {
                case 0:
                    File p1File = (File) p1;
                    // getCanonicalFile resolves the path through the file system and can throw
                    // IOException, which the catch below passes on without wrapping.
                    String absolutePath = p1File.getCanonicalFile().getAbsolutePath();
                    return new CanonicalPath(absolutePath);
                default:
                    Map.Entry p1Entry = (Map.Entry) p1;
                    Object value = p1Entry.getValue();
                    String str;
                    if (value instanceof byte[]) {
                        // Byte arrays are joined with ", " so their contents appear instead of an
                        // array identity string.
                        str = Search.joinToString((byte[]) value, ", ", null, 56);
                    } else {
                        str = String.valueOf(p1Entry.getValue());
                    }
                    // The key must be a PreferenceKey or the cast throws. For key name "size" and
                    // value 3 the result is "  size = 3".
                    return ProtoHelper.appendAll(new StringBuilder("  "), ((PreferenceKey) p1Entry.getKey()).name, " = ", str);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as IOException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
