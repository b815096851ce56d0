/*
 * Opens a time picker for one end of the schedule. It writes the chosen time into shared IntRefs
 * and preferences, then updates the row's subtitle. The hour and minute IntRefs are shared with
 * other settings code, so a later picker opens at the newest time.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * The schedule's start (kind 0) and end (kind 1) time rows. They only open a time picker while
 * "always active" is off.
 */
public final class TimePickerClickListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {
    public final byte kind;
    public final SwitchCompat alwaysActiveSwitch;
    public final SettingsActivity activity;
    public final IntRef hour;
    public final IntRef minute;
    public final View row;

    public TimePickerClickListener(SwitchCompat alwaysActiveSwitch, SettingsActivity activity, IntRef hour, IntRef minute,
            View row, byte kind) {
        this.kind = kind;
        this.alwaysActiveSwitch = alwaysActiveSwitch;
        this.activity = activity;
        this.hour = hour;
        this.minute = minute;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        // Nothing opens while the switch is checked, or when the activity is finishing, which
        // would show the dialog on a closing window.
        if (this.alwaysActiveSwitch.isChecked() || this.activity.isFinishing()) {
            return;
        }
        // The picker starts at the stored time, and its clock format follows the device's 12 or 24
        // hour setting.
        new TimePickerDialog(this.activity, this, this.hour.element, this.minute.element, DateFormat.is24HourFormat(this.activity)).show();
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
        this.hour.element = hourOfDay;
        this.minute.element = minuteOfHour;
        // The keys are built from the prefix. For example, kind 0 with 7:30 writes
        // schedule_start_hour = 7 and schedule_start_minute = 30.
        String prefix = this.kind == 0 ? "schedule_start_" : "schedule_end_";
        this.activity.getPrefs().edit().putInt(prefix + "hour", hourOfDay).putInt(prefix + "minute", minuteOfHour).apply();
        SettingsActivity.setRowSubtitle(this.row, SettingsActivity.formatTime(this.activity, hourOfDay, minuteOfHour));
    }
}
