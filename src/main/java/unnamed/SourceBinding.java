package unnamed;

public final class SourceBinding {
    public final LifecycleOwnerBase registry;
    public LifecycleEventListener listener;

    /**
     * Registers the listener at construction, so no separate subscribe step is needed.
     */
    public SourceBinding(LifecycleOwnerBase registry, LifecycleEventListener eventListener) {
        this.registry = registry;
        this.listener = eventListener;

        registry.addObserver(eventListener);
    }
}
