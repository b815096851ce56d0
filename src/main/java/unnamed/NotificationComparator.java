/*
 * Comparator for StatusBarNotification objects, with its order chosen by kind.
 */
package unnamed;

import android.service.notification.StatusBarNotification;

import java.util.Comparator;

/**
 * Orders notifications for the display list; kind 19 puts the most recently posted first.
 */
public final class NotificationComparator implements Comparator {
    public final byte kind;

    public NotificationComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 19:
                // The arguments are swapped to sort by descending post time. Equal times compare
                // as 0, and anything that is not a StatusBarNotification throws
                // ClassCastException.
                return Long.compare(((StatusBarNotification) second).getPostTime(), ((StatusBarNotification) first).getPostTime());
            default:
                // Any other kind throws at the first comparison.
                throw new IllegalStateException("Unknown comparator kind " + this.kind);
        }
    }
}
