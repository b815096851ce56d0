/*
 * Failure listener for location requests that either falls back to the last known location or
 * reports the error on the settings screen's location row. Kind 8 starts the fallback and chains a
 * kind 9 instance of this class as its own failure handler, so at most two requests are made.
 */
package unnamed;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Kind 8: the current-location request failed, so the last known location is asked for instead.
 * Kind 9: that failed too, and the location row says so.
 */
public final class LocationFailureListener implements OnFailureListener {
    public final byte kind;
    public final FusedLocationProviderClient locationClient;
    public final SettingsActivity activity;
    public final ActivityListener locationCallback;

    public LocationFailureListener(FusedLocationProviderClient locationClient, SettingsActivity activity,
            ActivityListener locationCallback, byte kind) {
        this.kind = kind;
        this.locationClient = locationClient;
        this.activity = activity;
        this.locationCallback = locationCallback;
    }

    @Override
    public final void onFailure(Exception exception) {
        SettingsActivity activity = this.activity;
        if (this.kind == 8) {
            try {
                // Success goes to a LocationHandler wrapped in DispatchTask2 kind 16, with the
                // same locationCallback. A second failure comes back here as kind 9.
                this.locationClient.getLastLocation()
                        .addOnSuccessListener(new DispatchTask2(new LocationHandler(this.locationCallback, activity, (byte) 0), (byte) 16))
                        .addOnFailureListener(new LocationFailureListener(this.locationClient, activity, this.locationCallback, (byte) 9));
                // After the fallback is issued the row stays unchanged until that request reports
                // back.
                return;
            } catch (SecurityException e) {
            }
        }
        // The request completes asynchronously, so the screen may already be closing. The row is
        // updated only while the activity is alive.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            SettingsActivity.setRowSubtitle(activity.locationRow, activity.getString(R.string.status_error_gps));
        }
    }
}
