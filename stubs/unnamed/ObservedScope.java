// Stand-in for SnapshotStateObserver's ObservedScopeMap as the recovered sources call it.
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSetKt;

import kotlin.jvm.functions.Function1;

public class ObservedScope {
    public final MutableScatterSet<Object> observed = ScatterSetKt.mutableScatterSetOf();
    public Function1 callback;
}
