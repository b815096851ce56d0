// Stand-in for the androidx.compose.ui node setters (ComposeUiNode.SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash, SetModifier), alignments and ViewCompositionStrategy, as the recovered sources call them.
// It also holds kotlinx.coroutines.Job.Key, which one caller reaches through this name.
package unnamed;

import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

public final class SemanticsProps {
    public static final Object boxAlignment = new Object();
    public static final Object columnAlignment = new Object();
    /** ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed. */
    public static final Object lifecycleStrategy = new Object();
    /** kotlinx.coroutines.Job.Key, which one caller reaches through this name. */
    public static final CoroutineContext.Key JOB_KEY = Job.Key;

    public static final Function2 setPolicy = (node, policy) -> {
        if (policy instanceof ResourceState) {
            ((ResourceState) policy).applyTo((LinearLayout) node);
        } else if (policy instanceof ScaffoldState) {
            ((ScaffoldState) policy).applyTo((LinearLayout) node);
        }
        return Unit.INSTANCE;
    };
    /**
     * These three setters ignore their values in this stub, while Compose's node setters store the
     * locals, key hash and modifier on the node.
     */
    public static final Function2 setLocals = (node, locals) -> Unit.INSTANCE;
    public static final Function2 setKeyHash = (node, keyHash) -> Unit.INSTANCE;
    public static final Function2 setModifier = (node, modifier) -> Unit.INSTANCE;
}
