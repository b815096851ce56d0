// Stand-in for kotlinx.coroutines.BuildersKt.launch as the recovered sources call it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class Launcher {
    /** launch with Kotlin's default-argument mask (see MathUtils.launch). */
    public static LaunchedJob launch(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return new LaunchedJob(MathUtils.launch(scope, context, block, defaults));
    }
}
