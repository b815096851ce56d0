// Stand-in for media3's ExoPlayerImpl as its analytics task reads it as the recovered sources call it.
package unnamed;

import java.util.ArrayList;

public final class PlayerHolder {
    public Player player;

    /** Stand-in for the player with its analytics collector. */
    public static final class Player {
        public AnalyticsCollector analyticsCollector;
    }

    /** Stand-in for media3's DefaultAnalyticsCollector as the recovered analytics task calls it. */
    public static class AnalyticsCollector {
        public final PeriodQueue mediaPeriodQueue = new PeriodQueue();
        public final ArrayList sent = new ArrayList();

        public Context3 getEventTime(MediaPeriodId periodId) {
            return new Context3(periodId);
        }

        public void sendEvent(Context3 eventTime, int eventId, EventDispatch event) {
            // Only records the event; no listener is told, unlike media3, which passes it to each
            // analytics listener.
            this.sent.add(event);
        }
    }

    /** Stand-in for the collector's MediaPeriodQueueTracker. */
    public static final class PeriodQueue {
        public Object currentPeriodId;
    }
}
