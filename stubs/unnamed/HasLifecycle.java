// Stand-in for androidx.lifecycle.LifecycleOwner as the recovered sources call it.
package unnamed;

public interface HasLifecycle extends androidx.lifecycle.LifecycleOwner {
}
