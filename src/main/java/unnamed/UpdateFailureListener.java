/*
 * Handles a failed update check by logging it and, when the update is mandatory, falling back to
 * the app's own update dialog.
 */
package unnamed;

import android.util.Log;

import com.garlevel.edgelighting.MainActivity;
import com.google.android.gms.tasks.OnFailureListener;

/** Play could not be asked about updates (no Play Store): a forced update still blocks the app. */
public final class UpdateFailureListener implements OnFailureListener {
    public final MainActivity activity;
    public final boolean forceUpdate;

    public UpdateFailureListener(MainActivity activity, boolean forceUpdate) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final void onFailure(Exception e) {
        Log.w("MainActivity", "App update check failed", e);
        // The dialog is shown only on a live activity. A finishing or destroyed one is skipped.
        if (forceUpdate && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.showForceUpdateDialog();
        }
    }
}
