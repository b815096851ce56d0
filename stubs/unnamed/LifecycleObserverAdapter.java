// Stand-in for androidx.savedstate's attach observer (SavedStateRegistryController's lifecycle observer) as the recovered sources call it.
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public class LifecycleObserverAdapter implements DefaultLifecycleObserver {
    public final byte kind;
    public final HasLifecycle owner;

    public LifecycleObserverAdapter(HasLifecycle owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
