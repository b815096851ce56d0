/*
 * Handles a tap on a settings row that carries a switch. It flips the switch, saves the new state
 * and shows, hides or enables the dependent views. The three generic fields mean different things
 * per kind: views for kinds 0 and 1, and a TextView or an IntRef in the third slot for kinds 0 and
 * 2.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * A settings row whose switch also shows or enables other views. Kind 0 is the battery saver (its
 * threshold link and slider), 1 "always active" (the schedule rows), 2 automatic brightness (the
 * manual brightness slider).
 */
public final class SwitchToggleListener implements View.OnClickListener {
    public final byte kind;
    public final SwitchCompat toggle;
    public final SettingsActivity activity;
    public final View first;
    public final View second;
    public final Object third;

    public SwitchToggleListener(SwitchCompat toggle, SettingsActivity activity, View first, View second, Object third, byte kind) {
        this.kind = kind;
        this.toggle = toggle;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        // The switch is flipped here before it is read, so checked is the new state, and that
        // state is what gets saved.
        this.toggle.toggle();
        boolean checked = this.toggle.isChecked();
        switch (this.kind) {
            case 0: {
                View advancedToggle = this.first;
                View sliderContainer = this.second;
                // For kind 0, the third slot must be a TextView, or this cast throws.
                TextView advancedAction = (TextView) this.third;
                activity.getPrefs().edit().putBoolean("battery_saver_enabled", checked).apply();
                // The threshold link appears only while the saver is on. Turning the saver on does
                // not reopen the slider; it stays as it was.
                advancedToggle.setVisibility(checked ? View.VISIBLE : View.GONE);
                if (!checked) {
                    // The slider folds away with the saver, ready to open again from "Change".
                    sliderContainer.setVisibility(View.GONE);
                    advancedAction.setText(activity.getString(R.string.action_change));
                }
                return;
            }
            case 1:
                activity.getPrefs().edit().putBoolean("schedule_always_active", checked).apply();
                // The schedule rows are enabled or disabled from the same checked value that was
                // just saved, so the rows and the stored setting never disagree after a tap.
                SettingsActivity.setScheduleRowsEnabled(this.first, this.second, (View) this.third, checked);
                return;
            // Every kind other than 0 and 1 is handled as automatic brightness.
            default: {
                View autoBrightnessRow = this.first;
                View manualContainer = this.second;
                // The IntRef holds the manual level shared with the slider, so the subtitle shows
                // the slider's latest value and not one captured when the listener was built.
                IntRef manualBrightness = (IntRef) this.third;
                activity.getPrefs().edit().putBoolean("auto_brightness_enabled", checked).apply();
                // The manual slider is shown only while automatic brightness is off.
                manualContainer.setVisibility(checked ? View.GONE : View.VISIBLE);
                String description;
                if (checked) {
                    description = SettingsActivity.brightnessModeDescription(activity);
                } else {
                    description = activity.getString(R.string.desc_manual_brightness_format, manualBrightness.element);
                }
                SettingsActivity.setRowSubtitle(autoBrightnessRow, description);
                return;
            }
        }
    }
}
