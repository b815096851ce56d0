// Stand-in for androidx.lifecycle.Lifecycle as the recovered sources call it (the first-commit
// fragment of the same name stays out of the build); it delegates to a real Lifecycle.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public class LifecycleOwnerBase {
    public final Lifecycle lifecycle;

    public LifecycleOwnerBase(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public LifecycleState getCurrentState() {
        return LifecycleState.valueOf(this.lifecycle.getCurrentState().name());
    }

    public void addObserver(LifecycleObserver observer) {
        this.lifecycle.addObserver(observer);
    }
}
