// Stand-in for androidx.compose.runtime.SnapshotStateKt.mutableStateOf as the recovered sources call it.
package unnamed;

public final class StateFactory {
    public static ColorSliders mutableStateOf(Object value) {
        return new ColorSliders(value);
    }
}
