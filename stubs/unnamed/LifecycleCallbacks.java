// Stand-in for androidx.lifecycle.DefaultLifecycleObserver as the recovered sources call it.
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public interface LifecycleCallbacks extends LifecycleObserver {
    /**
     * Abstract and given a GlobalOwner, unlike DefaultLifecycleObserver's empty default methods
     * taking a LifecycleOwner.
     */
    void onCreate(GlobalOwner owner);

    void onStart(GlobalOwner owner);
}
