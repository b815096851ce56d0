// Stand-in for SnapshotStateObserver's ObservedScopeMap as the recovered sources call it.
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSetKt;

public class ObservedScope {
    public final MutableScatterSet<Object> observed = ScatterSetKt.mutableScatterSetOf();
    public FloatCallback callback;
}
