/*
 * Callback for the dismissal of the privacy options form: it clears activity.layoutSyncPending
 * and, unless the activity is finishing or destroyed, refreshes the privacy section. formError is
 * ignored, so an error and a normal close are treated alike.
 */
package unnamed;

import com.garlevel.edgelighting.SettingsActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * The privacy options form closed: it may be opened again, and the privacy row follows the new
 * consent state.
 */
public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final byte kind;
    public final SettingsActivity activity;

    public ConsentFormDismissListener(SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        SettingsActivity activity = this.activity;
        // Cleared before the liveness check so it is reset even when the activity is going away.
        activity.layoutSyncPending = false;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.updatePrivacySection();
        }
    }
}
