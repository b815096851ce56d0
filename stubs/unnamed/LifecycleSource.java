// Stand-in for androidx.lifecycle.LifecycleOwner as the recovered sources call it.
package unnamed;

public interface LifecycleSource extends HasLifecycle {
}
