// Stand-in for androidx.compose.runtime.MutableState (SnapshotMutableStateImpl) as the recovered sources call it.
package unnamed;

import androidx.compose.ui.platform.ComposeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

/** Remembers the views whose composition read it and composes them again when it changes. */
public class MutableState {
    private Object value;
    private final Set<ComposeView> readers = Collections.newSetFromMap(new WeakHashMap<>());

    public MutableState(Object value) {
        this.value = value;
    }

    public Object getValue() {
        Composer composer = Composer.current;
        if (composer != null) {
            readers.add(composer.host);
        }
        return value;
    }

    public void setValue(Object newValue) {
        if (Intrinsics.areEqual(value, newValue)) {
            return;
        }
        value = newValue;
        for (ComposeView reader : new ArrayList<>(readers)) {
            // Recomposes each reader at once on the calling thread, where Compose schedules
            // recomposition for a later frame.
            reader.recompose();
        }
    }
}
