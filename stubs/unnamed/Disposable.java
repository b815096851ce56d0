// Stand-in for the Kotlin stdlib throw helpers (NoWhenBranchMatchedException, require's IllegalArgumentException) as the recovered sources call them.
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class Disposable {
    public static void noWhenBranchMatchedException() {
        throw new NoWhenBranchMatchedException();
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
