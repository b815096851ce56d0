/*
 * Tracks a byte state that is 1, 2 or 3, guarded by lock, plus the time it last entered 3.
 * transitionState changes from one given state to another only when the current state matches.
 * Before that it drops a state 3 back to 1 once the flag-configured expiry has passed. setMbsState
 * can log an event and then toggles between 1 and 2.
 */
package unnamed;

public final class StateTracker {

    public final Object lock = new Object();


    public final ClockHolder clock;


    public final EventLogger logger;

    public StateTracker(ClockHolder clock, EventLogger logger) {
      this.clock = clock;
      this.logger = logger;
   }

    public volatile byte state = 1;

    public volatile long lastChangeMillis = 0;

    public final void setMbsState(boolean enabled) {
        if (((Boolean) ClientSingletons.instance.flags.get(FlagKeys.logMbsState)).booleanValue()) {
            LogEvent event = logger.newEvent();
            event.put("action", "mbs_state");
            // enabled true logs "1", false logs "0".
            event.put("mbs_state", true != enabled ? "0" : "1");
            event.send();
        }
        if (enabled) {
            // Moves only from 1 to 2 (or back below), so a tracker in state 3 is left unchanged.
            transitionState(1, 2);
        } else {
            transitionState(2, 1);
        }
    }

    public final void expireStaleState() {
        ((TimeSource) clock).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            // Expiry is inclusive. With lastChangeMillis 10000 and an expiry of 5000, a check at
            // 15000 resets the state to 1.
            if (this.state == 3 && this.lastChangeMillis + ((Long) ClientSingletons.instance.flags.get(FlagKeys.stateExpiryMillis)).longValue() <= currentTimeMillis) {
                this.state = 1;
                return;
            }
        }
    }

    public final void transitionState(int from, int to) {
        // Runs first so that a lapsed state 3 is seen as 1 when compared with from.
        expireStaleState();

        ((TimeSource) this.clock).getClass();
        long currentTimeMillis = System.currentTimeMillis();
        synchronized (this.lock) {
            if (this.state == from) {
                this.state = (byte) to;
                // The timestamp is only refreshed on entering state 3, which is the state
                // expireStaleState checks.
                if (this.state == 3) {
                    this.lastChangeMillis = currentTimeMillis;
                }
            }
        }
    }
}
