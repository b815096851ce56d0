// Stand-in for androidx.lifecycle.Lifecycle.State as the recovered sources call it.
package unnamed;

public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
