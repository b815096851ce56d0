// Stand-in for androidx.compose.runtime.Updater (set on the node being built) as the recovered sources call it.
package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class SemanticsUtil {
    public static void update(Function2 setter, Composer composer, Object value) {
        View node = composer.node();
        if (setter == SemanticsProps.setModifier && value instanceof FoldableBase) {
            ((FoldableBase) value).applyTo(node, composer);
            return;
        }
        // Invokes the setter on every call; Compose's Updater skips a value that has not changed.
        setter.invoke(node, value);
    }

    public static void markUpdated(Composer composer) {
    }
}
