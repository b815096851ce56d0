/*
 * Flips one music option switch and stores its value, but only while the master switch is checked.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.SettingsActivity;

/**
 * A music card option row: kind 0 hides the card while paused, kind 1 makes it glow. Nothing
 * changes while the music card itself is off.
 */
public final class MusicOptionClickListener implements View.OnClickListener {
    public final byte kind;
    public final SwitchCompat masterSwitch;
    public final SwitchCompat toggle;
    public final SettingsActivity activity;

    public MusicOptionClickListener(SwitchCompat masterSwitch, SwitchCompat toggle, SettingsActivity activity, byte kind) {
        this.kind = kind;
        this.masterSwitch = masterSwitch;
        this.toggle = toggle;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Checked before toggling, so a tap with the master off leaves both the switch and its
        // stored value as they were.
        if (!this.masterSwitch.isChecked()) {
            return;
        }
        this.toggle.toggle();
        // Any kind other than 0 writes music_card_glow.
        String key = this.kind == 0 ? "music_auto_hide_paused" : "music_card_glow";
        this.activity.getPrefs().edit().putBoolean(key, this.toggle.isChecked()).apply();
    }
}
