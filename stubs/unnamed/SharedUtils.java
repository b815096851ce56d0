// Stand-in for the library helpers ActionTask's library kinds call (androidx.customview.poolingcontainer.PoolingContainer, a list collector) as the recovered sources call them.
package unnamed;

import android.view.View;

import androidx.customview.poolingcontainer.PoolingContainerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;

public final class SharedUtils {
    private static final Map<View, ListenerHolder> HOLDERS = new WeakHashMap<>();

    public static synchronized ListenerHolder poolingListenerHolder(View view) {
        ListenerHolder holder = HOLDERS.get(view);
        if (holder == null) {
            holder = new ListenerHolder();
            HOLDERS.put(view, holder);
        }
        return holder;
    }

    /** The cursor's items from the offset on (the callers give no bounds in from and to). */
    public static List collectEntries(EntryCursor cursor, Object from, int offset, Object to) {
        return CollectionsKt.drop(cursor.entries, offset);
    }

    /** The pooling-container listeners kept on a view. */
    public static final class ListenerHolder {
        public final List<PoolingContainerListener> listeners = new ArrayList<>();
    }
}
