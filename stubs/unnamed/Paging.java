// Stand-in for two library members the recovered sources reach under this one name: androidx.compose.ui.graphics.RectangleShape, and kotlinx.coroutines' job lookup / invokeOnCompletion (runInterruptible), as they call them.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class Paging {
    public static final Easing standard = Easing.RECTANGLE;

    /** The context's Job (coroutineContext.job). */
    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** job.invokeOnCompletion(onCancelling, invokeImmediately = true, handler). */
    public static DisposableHandle observeCompletion(Job job, boolean onCancelling, Function1 handler) {
        return job.invokeOnCompletion(onCancelling, true, handler);
    }
}
