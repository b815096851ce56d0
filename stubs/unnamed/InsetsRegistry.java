// Stand-in for androidx.core.view.ViewCompat's static state (read by the callers only to have it set up) as the recovered sources call it.
package unnamed;

import java.util.WeakHashMap;

public final class InsetsRegistry {
    public static final WeakHashMap listeners = new WeakHashMap();
}
