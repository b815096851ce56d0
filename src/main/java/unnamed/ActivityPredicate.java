/*
 * Tests an activity against a set of ActivityFilter objects and returns true as soon as one filter
 * matches. The kind decides what the second argument is: an Intent checked with matchesIntent, or
 * a second Activity checked with matchesActivities.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ActivityPredicate implements SuspendFunction {
    /**
     * Kind 0 selects the Intent check, and every other value selects the two-activity check.
     */
    public final byte kind;
    public final Set listeners;

    public ActivityPredicate(Set listeners, byte kind) {
        this.kind = kind;
        this.listeners = listeners;
    }

    @Override // unnamed.SuspendFunction
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        boolean z = true;
        Set set = this.listeners;
        Activity activity = (Activity) obj;
        switch (b) {
            case 0: {
                Intent intent = (Intent) obj2;
                // The getClass calls throw NullPointerException for a null activity or intent
                // before any filter runs.
                activity.getClass();
                intent.getClass();
                Iterable iterable = set;
                // An empty collection skips the loop and falls through to the false result below.
                // A set whose first filter matches returns true on the first iteration.
                if (iterable instanceof Collection && ((Collection) iterable).isEmpty()) {
                    break;
                }
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    if (((ActivityFilter) it.next()).matchesIntent(intent, activity)) {
                        return z;
                    }
                }
                return false;
            }
            default: {
                Activity activity2 = (Activity) obj2;
                activity.getClass();
                activity2.getClass();
                Iterable iterable2 = set;
                if (iterable2 instanceof Collection && ((Collection) iterable2).isEmpty()) {
                    break;
                }
                Iterator it2 = iterable2.iterator();
                while (it2.hasNext()) {
                    if (((ActivityFilter) it2.next()).matchesActivities(activity, activity2)) {
                        return z;
                    }
                }
                return false;
            }
        }
        z = false;
        return z;
    }
}
