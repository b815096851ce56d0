// Stand-in for the Kotlin stdlib throw helpers (error(), NoSuchElementException, NoWhenBranchMatchedException, require's IllegalArgumentException) as the recovered sources call them.
package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorReporter {
    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void valueError(String message) {
        throw new IllegalStateException(message);
    }

    public static void noSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatchedException() {
        throw new NoWhenBranchMatchedException();
    }

    /** require's failure. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
