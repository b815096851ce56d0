// Stand-in for kotlin.coroutines.CoroutineContext.plus and androidx.compose.foundation.layout.Arrangement.Top as the recovered sources call them.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class Collections2 {
    /** Arrangement.Top, which the recovered colour picker reaches through this name. */
    public static final Object topArrangement = new Object();

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
