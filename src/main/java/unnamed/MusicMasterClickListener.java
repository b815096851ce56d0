/*
 * Handles a tap on the music master row. It flips the row's switch itself, saves the new state
 * under music_aod_enabled, and enables or disables the dependent rows to match.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.SettingsActivity;

/**
 * The music card master row; the other music rows only apply while it is on.
 */
public final class MusicMasterClickListener implements View.OnClickListener {
    /**
     * Its checked state after the toggle is the value that gets stored.
     */
    public final SwitchCompat masterSwitch;
    public final SettingsActivity activity;
    /**
     * These views and switches are only passed through to SettingsActivity.setMusicRowsEnabled.
     */
    public final View displayCard;
    public final View effectsCard;
    public final View displayLabel;
    public final View effectsLabel;
    public final View autoHideRow;
    public final View edgePulseRow;
    public final SwitchCompat autoHideSwitch;
    public final SwitchCompat edgePulseSwitch;

    public MusicMasterClickListener(SwitchCompat masterSwitch, SettingsActivity activity, View displayCard, View effectsCard,
            View displayLabel, View effectsLabel, View autoHideRow, View edgePulseRow, SwitchCompat autoHideSwitch,
            SwitchCompat edgePulseSwitch) {
        this.masterSwitch = masterSwitch;
        this.activity = activity;
        this.displayCard = displayCard;
        this.effectsCard = effectsCard;
        this.displayLabel = displayLabel;
        this.effectsLabel = effectsLabel;
        this.autoHideRow = autoHideRow;
        this.edgePulseRow = edgePulseRow;
        this.autoHideSwitch = autoHideSwitch;
        this.edgePulseSwitch = edgePulseSwitch;
    }

    @Override
    public final void onClick(View view) {
        // The click arrives here rather than at the switch, so the switch is toggled in code and
        // its new state read back.
        this.masterSwitch.toggle();
        boolean enabled = this.masterSwitch.isChecked();
        this.activity.getPrefs().edit().putBoolean("music_aod_enabled", enabled).apply();
        // Runs after every tap, once the preference is saved, so the dependent rows follow the
        // switch both on and off.
        SettingsActivity.setMusicRowsEnabled(this.displayCard, this.effectsCard, this.displayLabel, this.effectsLabel,
                this.autoHideRow, this.edgePulseRow, this.autoHideSwitch, this.edgePulseSwitch, enabled);
    }
}
