// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (composableLambdaInstance(key, tracked, block)) as the recovered sources call it.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    public final Object block;

    public ComposableBlock(int key, boolean tracked, Object block) {
        // Key and tracked are ignored here, while Compose uses them to open the restart group and
        // to track recomposition.
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) block).invoke(composer, changed);
    }
}
