// Stand-in for androidx.core.view.ViewCompat's static state (the view property animator map) as the recovered sources call it.
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    /** Read by the callers only to have ViewCompat's statics set up. */
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
