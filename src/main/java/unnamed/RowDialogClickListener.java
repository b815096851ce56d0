/*
 * Each tap rebuilds the option values for its kind, reads the stored value, builds labels through
 * describe and asks the activity for a one-choice dialog, with this object as the result callback.
 * When a tile is picked, invoke maps the index back through the options array filled by that tap,
 * writes the preference and updates the row. The options field is the state shared by the two
 * steps, so invoke must follow an onClick on the same object.
 */
package unnamed;

import android.view.View;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A settings row that opens a one-choice list and stores the pick: kind 0 the unlock timeout
 * (auth_timeout_ms), 1 the screen timeout (timeout), 2 the maximum reminders (max_reminders), 3 the
 * AOD lighting duration (lighting_duration). The list dialog hands the chosen index back to invoke.
 */
public final class RowDialogClickListener implements View.OnClickListener, Function1 {
    public final byte kind;
    public final SettingsActivity activity;
    public final View row;
    /** The values of the list that is showing, in tile order. */
    public long[] options;

    public RowDialogClickListener(SettingsActivity activity, View row, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        long current;
        String title;
        int iconRes;
        switch (this.kind) {
            case 0: {
                // In AOD "until the screen turns off" reads as "immediately", so it is not offered.
                boolean isAod = "AOD".equals(activity.getPrefs().getString("display_mode", "AMBIENT"));
                // Example: in AOD mode the list has 4 entries, so a stored -1 matches none of them
                // and no tile is preselected.
                this.options = isAod ? new long[]{0L, 15000L, 30000L, 60000L} : new long[]{0L, 15000L, 30000L, 60000L, -1L};
                current = activity.getPrefs().getLong("auth_timeout_ms", 15000L);
                title = activity.getString(R.string.title_auth_timeout);
                iconRes = R.drawable.ic_timer;
                break;
            }
            case 1:
                // -1 follows the device's own screen timeout.
                this.options = new long[]{-1L, 5000L, 10000L, 15000L, 30000L, 60000L, 120000L, 300000L};
                current = activity.getPrefs().getLong("timeout", -1L);
                title = activity.getString(R.string.title_timeout);
                iconRes = R.drawable.ic_timer;
                break;
            case 2:
                this.options = new long[]{1L, 2L, 3L, 5L, 10L};
                // The count is stored as an int and widened to long so it can be compared with the
                // long options.
                current = activity.getPrefs().getInt("max_reminders", 3);
                title = activity.getString(R.string.title_max_reminders);
                iconRes = R.drawable.ic_reminder_limit;
                break;
            default:
                this.options = new long[]{5000L, 10000L, 15000L, 30000L, 60000L};
                current = activity.getPrefs().getLong("lighting_duration", 15000L);
                title = activity.getString(R.string.title_lighting_duration);
                iconRes = R.drawable.ic_timelapse;
                break;
        }
        String[] labels = new String[this.options.length];
        // Stays -1 when the stored value matches no option, and the dialog is then given -1 as its
        // selection.
        int selectedIndex = -1;
        for (int index = 0; index < this.options.length; index++) {
            labels[index] = describe(this.options[index]);
            // An exact match is required; for example, a stored screen timeout of 20000 selects
            // nothing.
            if (this.options[index] == current) {
                selectedIndex = index;
            }
        }
        activity.showSelectionDialog(title, labels, selectedIndex, iconRes, this);
    }

    public final String describe(long value) {
        SettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                return SettingsActivity.formatAuthTimeout(activity, value);
            case 1:
                // Only -1 gets the device-timeout wording; every other value is formatted as a
                // duration.
                return value == -1L ? activity.describeScreenTimeout() : SettingsActivity.formatReminderDuration(activity, value);
            case 2:
                // The value is cast to int for the format argument.
                return activity.getString(R.string.fmt_times, (int) value);
            default:
                return SettingsActivity.formatReminderDuration(activity, value);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        SettingsActivity activity = this.activity;
        // The index must refer to the options built by this object's most recent onClick; an index
        // outside that array throws.
        long value = this.options[((Integer) obj).intValue()];
        switch (this.kind) {
            case 0:
                // apply writes in the background, so the row is updated from the chosen value
                // rather than by re-reading the preferences.
                activity.getPrefs().edit().putLong("auth_timeout_ms", value).apply();
                SettingsActivity.setRowSubtitle(this.row, describe(value));
                break;
            case 1:
                activity.getPrefs().edit().putLong("timeout", value).apply();
                // The screen-timeout row is rebound through bindTimeoutRow instead of receiving a
                // plain subtitle.
                SettingsActivity.bindTimeoutRow(activity, this.row, value);
                break;
            case 2:
                // The value is narrowed back to int to match the getInt read in onClick.
                activity.getPrefs().edit().putInt("max_reminders", (int) value).apply();
                SettingsActivity.setRowSubtitle(this.row, describe(value));
                break;
            default:
                activity.getPrefs().edit().putLong("lighting_duration", value).apply();
                SettingsActivity.setRowSubtitle(this.row, describe(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
