// Stand-in for several library helpers the recovered sources call under this one name (androidx.compose.ui.ComposedModifierKt.materializeModifier, datatransport's Logging, a lifecycle owner lookup, a support-probe cache) as they call them.
package unnamed;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class BlendModeUtils {
    /** Cached answer of a support probe; null until probed. */
    public static Boolean evaluateSupported;

    public static FoldableBase materialize(Composer composer, FoldableBase modifier) {
        // Returned as is; Compose's materializeModifier expands composed elements with the
        // composer.
        return modifier;
    }

    /** datatransport's Logging.getTag. */
    public static String tagFor(String name) {
        return "TRuntime." + name;
    }

    public static void logError(String name, String message, Throwable throwable) {
        Log.e(tagFor(name), message, throwable);
    }

    public static void logDebug(String name, String format, Object argument) {
        if (Log.isLoggable(tagFor(name), Log.DEBUG)) {
            Log.d(tagFor(name), String.format(format, argument));
        }
    }

    /** The lifecycle of the owner. */
    public static Lifecycle from(LifecycleOwner owner) {
        return owner.getLifecycle();
    }
}
