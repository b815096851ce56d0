// Stand-in for androidx.savedstate's attach observer (SavedStateRegistryController's lifecycle observer) as the recovered sources call it.
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class LifecycleObserverAdapter implements DefaultLifecycleObserver {
    public LifecycleObserverAdapter(LifecycleOwner owner, byte kind) {
    }
}
