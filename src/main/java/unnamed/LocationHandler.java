/*
 * Callback that receives a possibly null Location for the settings screen. A non-null location is
 * passed on to the wrapped callback. A null one sets the activity's location row subtitle to the
 * GPS error string, provided the row exists. Both variant branches run the same code.
 */
package unnamed;

import android.location.Location;
import android.view.View;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LocationHandler implements Function1 {
    public final byte variant;
    public final Function1 onLocation;
    public final SettingsActivity activity;

    public LocationHandler(Function1 callback, SettingsActivity activity, byte variant) {
        this.variant = variant;
        this.onLocation = callback;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        Function1 callback = this.onLocation;
        Location location = (Location) obj;
        // Variant 0 and every other variant take identical steps.
        switch (variant) {
            case 0:
                // The error subtitle is skipped when locationRow is null, so a missing row makes a
                // null location a no-op.
                if (location != null) {
                    String tag = SettingsActivity.TAG;
                    callback.invoke(location);
                } else {
                    View view = settingsActivity.locationRow;
                    if (view != null) {
                        String message = settingsActivity.getString(R.string.status_error_gps);
                        SettingsActivity.setRowSubtitle(view, message);
                    }
                }
                return unit;
            default:
                if (location != null) {
                    String tag = SettingsActivity.TAG;
                    callback.invoke(location);
                } else {
                    View view = settingsActivity.locationRow;
                    if (view != null) {
                        String message = settingsActivity.getString(R.string.status_error_gps);
                        SettingsActivity.setRowSubtitle(view, message);
                    }
                }
                return unit;
        }
    }
}
