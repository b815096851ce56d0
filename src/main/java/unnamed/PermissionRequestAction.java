/*
 * Opens a system settings screen for one permission through the activity's result launcher. When
 * no screen handles the intent, it falls back to this app's details screen, and finally to a
 * toast.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The permission dialog's "Allow": kind 0 opens the overlay permission screen of this app, kind 1
 * the notification-access list. MainActivityCallbacks gets the result and checks again.
 */
public final class PermissionRequestAction implements Function0 {
    public final byte kind;
    public final MainActivity activity;

    public PermissionRequestAction(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Intent intent;
        switch (this.kind) {
            case 0:
                // The package: URI opens the overlay setting for this app rather than the full
                // list of apps.
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
                break;
            case 1:
                intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                break;
            default:
                throw new IllegalStateException("Unknown permission kind " + this.kind);
        }
        try {
            // Launching through the result launcher routes the return from settings back to the
            // activity.
            activity.activityResultLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("MainActivity", "No settings screen for " + intent.getAction(), e);
            try {
                // Fallback when nothing handles the first intent: this app's details page in
                // system settings.
                Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                activity.activityResultLauncher.launch(details);
            } catch (ActivityNotFoundException e2) {
                // When no settings screen is available at all, a long toast shows the matching
                // message: overlay for kind 0, notification access otherwise.
                Toast.makeText(activity, activity.getString(this.kind == 0 ? R.string.perm_overlay_msg : R.string.perm_notif_msg), Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }
}
