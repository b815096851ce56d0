/*
 * Adds a menu contributor to a registry's provider list on the event that raises the lifecycle to
 * a target state and removes it on the event that lowers it below, running the registry's
 * invalidate callback after each add or remove. ON_DESTROY removes the contributor through
 * removeProvider and returns without that callback.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleDispatchObserver implements LifecycleEventListener {
    public final MenuContributor observer;
    public final LifecycleState targetState;
    public final MenuProviderHelper registry;

    public LifecycleDispatchObserver(MenuProviderHelper registry, LifecycleState targetState, MenuContributor observer) {
        this.registry = registry;
        this.targetState = targetState;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleEvent start;
        LifecycleEvent stop;

        MenuProviderHelper registry = this.registry;
        registry.getClass();
        // The callback and list are read up front; both sides of the switch use them.
        Runnable runnable = registry.invalidateCallback;
        CopyOnWriteArrayList providers = registry.providers;
        LifecycleEvent.Companion.getClass();
        LifecycleState state = this.targetState;
        state.getClass();
        // Event that brings the lifecycle up to the target state
        switch (state.ordinal()) {
            case 2:
                start = LifecycleEvent.ON_CREATE;
                break;
            case 3:
                start = LifecycleEvent.ON_START;
                break;
            case 4:
                start = LifecycleEvent.ON_RESUME;
                break;
            default:
                start = null;
        }

        MenuContributor observer = this.observer;
        boolean b = true;
        if (event == start) {
            providers.add(observer);
        } else {
            LifecycleEvent destroy = LifecycleEvent.ON_DESTROY;
            // ON_DESTROY is checked first, so for target ordinal 2, whose stop event is
            // ON_DESTROY, removal always goes through removeProvider.
            if (event == destroy) {
                registry.removeProvider(observer);
                return;
            }
            // Event that takes the lifecycle back below the target state
            switch (state.ordinal()) {
                case 2:
                    stop = destroy;
                    break;
                case 3:
                    stop = LifecycleEvent.ON_STOP;
                    break;
                case 4:
                    stop = LifecycleEvent.ON_PAUSE;
                    break;
                default:
                    stop = null;
            }

            if (event == stop) {
                providers.remove(observer);
            } else {
                // Any other event changes nothing and skips the callback.
                b = false;
            }
        }

        if (b) {
            runnable.run();
        }
    }
}
