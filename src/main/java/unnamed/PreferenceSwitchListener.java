/*
 * Acts as both the row's click handler and the action that applies the change. onClick reads the
 * switch to decide whether the tap turns a setting on. It sends premium turn-ons to the premium
 * gate and location turn-ons to a permission request, and otherwise calls invoke directly. invoke
 * flips the switch, writes the preference for this kind, then refreshes whatever depends on it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.EdgeGlowView;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A settings row with a switch, one preference per kind: 0 only_while_charging, 1
 * show_battery_percentage, 2 pocket_mode_enabled, 3 face_down_enabled, 4 stealth_mode_enabled, 5
 * match_app_color, 6 classic_edge_style, 7 notch_support_enabled, 8 auto_location. Stealth mode and
 * match app color are premium: turning them on goes through the premium gate.
 */
public final class PreferenceSwitchListener implements View.OnClickListener, Function0 {
    public final byte kind;
    public final SwitchCompat toggle;
    public final SettingsActivity activity;

    public PreferenceSwitchListener(SwitchCompat toggle, SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.toggle = toggle;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        // Read before any toggle, while the switch still shows the old state, so true means this
        // tap would turn the setting on.
        boolean turningOn = !this.toggle.isChecked();
        switch (this.kind) {
            case 4:
                if (turningOn) {
                    // The gate gets this listener as the action to run once the feature is
                    // unlocked, plus a SettingsAction. Turning the feature off skips the gate.
                    activity.showPremiumGate("feature_stealth_mode", R.string.unlock_stealth_title, R.string.unlock_stealth_msg,
                            this, new SettingsAction(activity, (byte) 4));
                    return;
                }
                break;
            case 5:
                if (turningOn) {
                    activity.showPremiumGate("feature_match_color", R.string.unlock_match_title, R.string.unlock_match_msg,
                            this, new SettingsAction(activity, (byte) 4));
                    return;
                }
                break;
            case 8:
                if (turningOn) {
                    // Turned on once the location permission is granted; the listener on the
                    // preferences then checks the switch.
                    activity.requestLocationPermission();
                    // Resets the switch to the stored value, false by default, so the tap alone
                    // does not flip it on.
                    this.toggle.setChecked(activity.getPrefs().getBoolean("auto_location", false));
                    return;
                }
                break;
            default:
                break;
        }
        // Reached by every kind not intercepted above, including premium features being turned
        // off.
        invoke();
    }

    /**
     * Flips the switch and stores it. The premium gate calls this once the feature is unlocked.
     */
    @Override
    public final Object invoke() {
        SettingsActivity activity = this.activity;
        // Toggled before reading, so checked is the new state that gets stored.
        this.toggle.toggle();
        boolean checked = this.toggle.isChecked();
        SharedPreferences.Editor editor = activity.getPrefs().edit();
        switch (this.kind) {
            case 0:
                editor.putBoolean("only_while_charging", checked).apply();
                break;
            case 1:
                editor.putBoolean("show_battery_percentage", checked).apply();
                break;
            case 2:
                editor.putBoolean("pocket_mode_enabled", checked).apply();
                break;
            case 3:
                editor.putBoolean("face_down_enabled", checked).apply();
                break;
            case 4:
                editor.putBoolean("stealth_mode_enabled", checked).apply();
                // Called after the new value is applied to the preferences.
                activity.lockPremiumRows();
                break;
            case 5:
                editor.putBoolean("match_app_color", checked).apply();
                // The color mode rows lock while app colors are matched.
                activity.refreshLightingRows();
                // Called after apply, which updates the in-memory preferences at once, so a read
                // at this point returns the new value.
                EdgeGlowOverlay.refreshSettings(activity);
                break;
            case 6: {
                editor.putBoolean("classic_edge_style", checked).apply();
                EdgeGlowView preview = activity.previewView;
                // The preview is only updated when it exists; the preference and overlay refresh
                // happen either way.
                if (preview != null) {
                    preview.setClassicStyleEnabled(checked);
                }
                EdgeGlowOverlay.refreshSettings(activity);
                break;
            }
            case 7: {
                editor.putBoolean("notch_support_enabled", checked).apply();
                EdgeGlowView preview = activity.previewView;
                if (preview != null) {
                    preview.setNotchSupport(checked);
                }
                EdgeGlowOverlay.refreshSettings(activity);
                break;
            }
            default:
                // Kind 8, and any other kind not listed above, stores auto_location.
                editor.putBoolean("auto_location", checked).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
