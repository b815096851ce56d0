// Stand-in for a library's failure helper as the recovered sources call it.
package unnamed;

import java.util.List;

public final class ProtoHelper {
    public static RuntimeException failure(int index, List items) {
        return new IllegalStateException("Unexpected item " + index + " of " + items.size());
    }
}
