/*
 * Pairs a lifecycle owner with an event observer and registers the observer on the owner as soon
 * as the binding is constructed.
 */
package unnamed;

import androidx.lifecycle.LifecycleEventObserver;

public final class SourceBinding {
    public final LifecycleOwnerBase registry;
    public LifecycleEventObserver listener;

    public SourceBinding(LifecycleOwnerBase registry, LifecycleEventObserver eventListener) {
        this.registry = registry;
        this.listener = eventListener;

        registry.addObserver(eventListener);
    }
}
