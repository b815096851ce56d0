package unnamed;

public final class LifecycleStateObserver implements LifecycleEventListener {

    /**
     * Tracker whose foreground flag is updated on lifecycle events.
     */
    public final ForegroundTracker owner;

    /**
     * @param tracker The tracker to update.
     */
    public LifecycleStateObserver(ForegroundTracker tracker) {
        this.owner = tracker;
    }

    /**
     * Sets the foreground flag on start and clears it on stop.
     *
     * @param lcOwner The owner whose lifecycle changed.
     * @param lcEvent The lifecycle event.
     */
    @Override
    public void onStateChanged(LifecycleOwner lcOwner, LifecycleEvent lcEvent) {
        if (lcEvent == LifecycleEvent.ON_START) {
            owner.foreground = true;
        } else if (lcEvent == LifecycleEvent.ON_STOP) {
            owner.foreground = false;
        }
    }
}
