/*
 * A Kotlin Function1 for Settings callbacks that carry a value, and it does nothing once the
 * screen is finishing or destroyed. Kind 1 stores the fix's latitude and longitude, then starts a
 * coroutine on the screen's lifecycle scope to work out the place name. Every other kind re-checks
 * the premium features and ignores the value. The return value is always Unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Settings callbacks that receive a value: kind 1 takes a location fix for the weather, kind 2 the
 * billing state.
 */
public final class ActivityListener implements Function1 {
    public final byte kind;
    public final SettingsActivity activity;

    public ActivityListener(SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsActivity activity = this.activity;
        // Callbacks that arrive after the screen has closed are dropped before anything casts
        // their value.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 1: {
                Location location = (Location) obj;
                SharedPreferences.Editor editor = activity.getPrefs().edit();
                // The coordinates are stored as floats, which keeps about seven significant
                // digits, while the coroutine receives the full-precision Location.
                editor.putFloat("lat", (float) location.getLatitude());
                editor.putFloat("lon", (float) location.getLongitude());
                editor.apply();
                // The place name is worked out and shown by the reverse-geocode coroutine.
                MathUtils.launch(CoroutineUtils.getLifecycleScope(activity), null, new SettingsCoroutine(activity, location, null), 3);
                return Unit.INSTANCE;
            }
            // This covers kind 2 and every other kind; the billing value itself is not read.
            default:
                // A purchase or restore can unlock features, and an expired unlock rolls them back.
                activity.enforcePremiumFeatures();
                return Unit.INSTANCE;
        }
    }
}
