/*
 * Reacts to shared-preference changes while the settings screen is alive. A display-mode change
 * makes the activity refresh its current-mode view, and an auto-location change sets the row's
 * switch to the stored value. Every change, whatever its key, then passes the settings on to
 * EdgeGlowOverlay.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

/**
 * Keeps the settings screen in step with preference changes made elsewhere: the display mode
 * chosen on the main screen (side by side on large screens) and automatic location, which is only
 * switched on once the permission is granted. The shared overlay glow takes the new values.
 */
public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsActivity activity;

    public PrefsChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        SettingsActivity activity = this.activity;
        // A change arriving after the activity began closing is dropped entirely, including the
        // overlay refresh at the end.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if ("display_mode".equals(key)) {
            activity.refreshCurrentMode();
        } else if ("auto_location".equals(key)) {
            View autoLocationRow = activity.findViewById(R.id.rowAutoLocation);
            if (autoLocationRow != null) {
                // The switch is looked up inside the row; if either the row or the switch is
                // missing, the switch is left as it is.
                SwitchCompat autoLocationSwitch = (SwitchCompat) autoLocationRow.findViewById(R.id.rowSwitch);
                if (autoLocationSwitch != null) {
                    autoLocationSwitch.setChecked(preferences.getBoolean("auto_location", false));
                }
            }
        }
        EdgeGlowOverlay.refreshSettings(activity);
    }
}
