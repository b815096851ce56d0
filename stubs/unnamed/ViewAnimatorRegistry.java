// Stand-in for androidx.core.view.ViewCompat's animator registry as the recovered sources call it.
package unnamed;

import java.util.WeakHashMap;

public final class ViewAnimatorRegistry {
    public static final WeakHashMap animators = new WeakHashMap();
}
