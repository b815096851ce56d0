/*
 * Handles a tap on one of two settings switch rows, with kind deciding how first and second are
 * read. Kind 0 only ever switches off directly. Switching on goes through the activity's premium
 * gate, with ClockStyleAction as the granted action and SettingsAction kind 4 as the other, so the
 * switch is never set on here. Kind 1 flips the switch, stores show_date and updates the date
 * colour button from the new state.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

/**
 * Kind 0 is the detailed view (privacy) row of the notifications section: turning it on is premium
 * and may need a PIN first, turning it off hides the unlock timeout row. Kind 1 is the show date
 * row of the appearance section, which also enables the date color button.
 */
public final class DetailedViewClickListener implements View.OnClickListener {
    public final byte kind;
    public final SwitchCompat toggle;
    public final SettingsActivity activity;
    public final View first;
    public final View second;

    public DetailedViewClickListener(SwitchCompat toggle, SettingsActivity activity, View first, View second, byte kind) {
        this.kind = kind;
        this.toggle = toggle;
        this.activity = activity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        SwitchCompat toggle = this.toggle;
        if (this.kind == 0) {
            View authDivider = this.first;
            View authTimeoutRow = this.second;
            // The state is read before any change, so checked means the user is turning the
            // feature off.
            if (toggle.isChecked()) {
                toggle.setChecked(false);
                // Both flags are cleared in one edit, so privacy mode is not left on with the
                // detailed view off.
                activity.getPrefs().edit().putBoolean("detailed_view_enabled", false).putBoolean("privacy_mode_enabled", false).apply();
                SettingsActivity.updateAuthTimeoutVisibility(authDivider, authTimeoutRow, activity, false, true);
                return;
            }
            activity.showPremiumGate("feature_privacy_mode", R.string.unlock_privacy_title, R.string.unlock_privacy_msg,
                    new ClockStyleAction(activity, toggle, authDivider, authTimeoutRow), new SettingsAction(activity, (byte) 4));
            return;
        }
        View dateColorButton = this.first;
        View root = this.second;
        // The switch is flipped first and then read back, so the saved value always matches what
        // is shown.
        toggle.toggle();
        boolean showDate = toggle.isChecked();
        activity.getPrefs().edit().putBoolean("show_date", showDate).apply();
        SettingsActivity.updateDateColorState(dateColorButton, activity, root, showDate);
    }
}
