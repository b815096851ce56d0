/*
 * Receives the Play update info and, for a mandatory update, chooses between Play's immediate
 * update flow and the app's own dialog. Every path that does not start the flow ends in the
 * dialog.
 */
package unnamed;

import android.util.Log;

import com.garlevel.edgelighting.MainActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Play update info of MainActivity.checkForAppUpdate. Only a forced update (remote config's
 * minimum version above this build) is acted on: Play's immediate update flow when Play offers it,
 * otherwise the app's own "update required" dialog.
 */
public final class UpdateInfoHandler implements Function1<Object, Unit> {
    public final MainActivity activity;
    public final boolean forceUpdate;

    public UpdateInfoHandler(MainActivity activity, boolean forceUpdate) {
        this.activity = activity;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public final Unit invoke(Object result) {
        // Optional updates are ignored, as are results that arrive after the activity is finishing
        // or destroyed.
        if (!forceUpdate || activity.isFinishing() || activity.isDestroyed()) return Unit.INSTANCE;
        AppUpdateInfo info = (AppUpdateInfo) result;
        int availability = info.updateAvailability();
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS is included, so an immediate update that is
        // already under way is resumed instead of falling back to the dialog.
        boolean offered = availability == UpdateAvailability.UPDATE_AVAILABLE
                || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        AppUpdateManager manager = activity.appUpdateManager;
        if (offered && manager != null && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            try {
                manager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                        .addOnFailureListener(activity, new UpdateFailureListener(activity, true));
                return Unit.INSTANCE;
            } catch (RuntimeException e) {
                // If the flow throws at once, execution falls through to the dialog below.
                Log.e("MainActivity", "Could not start the update flow", e);
            }
        }
        activity.showForceUpdateDialog();
        return Unit.INSTANCE;
    }
}
