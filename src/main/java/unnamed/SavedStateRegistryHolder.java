package unnamed;

/**
 * A lifecycle source that also exposes the saved-state store bound to it.
 */
public interface SavedStateRegistryHolder extends HasLifecycle {
    SavedStateStore getSavedStateRegistry();
}
