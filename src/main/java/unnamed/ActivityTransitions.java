/*
 * Turns off the opening transition by passing 0 for both the enter and the exit animation. The
 * call exists only from Android 14 (API 34), so calls must be limited to those devices.
 */
package unnamed;

import android.app.Activity;

/** Android 14+ form of overridePendingTransition(0, 0): the next screen opens without animation. */
public final class ActivityTransitions {
    private ActivityTransitions() {
    }

    public static void disableTransition(Activity activity) {
        activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0);
    }
}
