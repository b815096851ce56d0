/*
 * Minimal lifecycle owner that always reports RESUMED, drives each added observer straight through
 * onCreate and onStart with the default global owner, and keeps an empty atomic reference in its
 * registry.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.atomic.AtomicReference;

public abstract class LifecycleOwnerBase {

    public final AtomicHolder registry;

    public LifecycleOwnerBase() {
        AtomicHolder references = new AtomicHolder();
        AtomicReference ref = new AtomicReference(null);
        references.ref = ref;
        this.registry = references;
    }

    public LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    public void addObserver(LifecycleObserver observer) {
        // Only LifecycleCallbacks observers are accepted; any other type gets an
        // IllegalArgumentException naming it.
        if (observer instanceof LifecycleCallbacks) {
            GlobalOwner owner = LifecycleOwners.DEFAULT;
            LifecycleCallbacks cb = (LifecycleCallbacks) observer;
            owner.getClass();
            cb.onCreate(owner);
            cb.onStart(owner);
        } else {
            String msg = observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
            throw new IllegalArgumentException(msg.toString());
        }
    }

    /**
     * Empty here, so AttachStateListener's removals have no effect unless a subclass overrides it.
     */
    public void removeObserver(LifecycleObserver observer) {
    }

}
