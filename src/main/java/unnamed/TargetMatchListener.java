/*
 * Observer that records whether its target object has ever arrived as an event's trigger token.
 */
package unnamed;

public final class TargetMatchListener implements EventObserver {
    public final MatchTarget target;
    public boolean matched;

    public TargetMatchListener(MatchTarget target) {
        this.target = target;
    }

    @Override
    public final void onEventReceived(EventSource source, Object triggerToken) {
        // The match uses reference identity, and once matched stays true.
        if (triggerToken == this.target) {
            this.matched = true;
        }
    }
}
