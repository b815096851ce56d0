/*
 * Shares the latest notification list between threads through one static field.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds the display list NotificationService built last; AmbientActivity reads it on start and on
 * each UPDATE_NOTIFICATIONS broadcast instead of taking it from the intent.
 */
public final class NotificationCache {
    /**
     * volatile makes a newly assigned list visible to other threads; it does not guard changes
     * made inside a list.
     */
    public static volatile ArrayList items = new ArrayList();

    private NotificationCache() {
    }
}
