// Stand-in for kotlinx.coroutines' CoroutineExceptionHandlerKt as the recovered sources call it.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class TypefaceBase {
    public static void handleException(CoroutineContext context, Throwable failure) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, failure);
    }
}
