// Stand-in for AppCompat ActivityRecreator's LifecycleCheckCallbacks as the recovered sources call it.
package unnamed;

public final class RecreationCallbacks {
    public Object currentToken;
}
