// Stand-in for the androidx.compose.ui.Modifier builders (Modifier.then, clip, clickable) as the recovered sources call them.
// It also holds kotlinx CoroutineDispatcher.isDispatchNeeded/dispatch, which one caller reaches through this name.
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ModifierFactory {
    /** kotlinx CoroutineDispatcher.isDispatchNeeded, which one caller reaches through this name; any other executor always dispatches. */
    public static boolean isDispatchNeeded(Object dispatcher, Object context) {
        if (dispatcher instanceof CoroutineDispatcher) {
            // The given context is ignored and an empty context is passed, where kotlinx hands the
            // caller's context to the dispatcher.
            return ((CoroutineDispatcher) dispatcher).isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
        }
        return true;
    }

    /** kotlinx CoroutineDispatcher.dispatch, which one caller reaches through this name; any other executor runs the block. */
    public static void dispatch(Object dispatcher, Object context, Runnable block) {
        if (dispatcher instanceof CoroutineDispatcher) {
            ((CoroutineDispatcher) dispatcher).dispatch(EmptyCoroutineContext.INSTANCE, block);
        } else {
            block.run();
        }
    }

    public static FoldableBase of(FoldableBase element) {
        return PaddingSpec.empty.then(element);
    }

    public static FoldableBase clip(FoldableBase modifier, ShapeBrush shape) {
        FoldableBase result = modifier.copy();
        result.shape = shape;
        return result;
    }

    public static FoldableBase clickable(FoldableBase modifier, Function0 onClick) {
        FoldableBase result = modifier.copy();
        result.onClick = onClick;
        return result;
    }
}
