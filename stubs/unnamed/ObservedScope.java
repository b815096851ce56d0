// Stand-in for SnapshotStateObserver's ObservedScopeMap as the recovered sources call it.
package unnamed;

public class ObservedScope {
    public final ObjectSet observed = new ObjectSet();
    public FloatCallback callback;
}
