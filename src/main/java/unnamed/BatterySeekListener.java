/*
 * Keeps the battery threshold slider, its label, the shared IntRef and the saved preference in
 * step. Every change relabels the slider. Only moves made by the user are written to threshold,
 * the "battery_threshold" preference and the battery saver row's subtitle, so code that calls
 * setProgress updates the label without saving.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Ref.IntRef;

/**
 * The battery saver threshold slider: below this battery level the lighting pauses.
 */
public final class BatterySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextView valueLabel;
    public final SettingsActivity activity;
    public final IntRef threshold;
    public final View batterySaverRow;

    public BatterySeekListener(TextView valueLabel, SettingsActivity activity, IntRef threshold, View batterySaverRow) {
        this.valueLabel = valueLabel;
        this.activity = activity;
        this.threshold = threshold;
        this.batterySaverRow = batterySaverRow;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A threshold of 0 would never pause, so the slider stops at 5%.
        int level = Math.max(5, progress);
        // Example: dragging to 2 labels 5% and snaps the thumb to 5, and since fromUser is true, 5
        // is saved. The setProgress call re-enters this method with 5 and fromUser false, which
        // only relabels.
        if (progress < 5) {
            seekBar.setProgress(5);
        }
        this.valueLabel.setText(this.activity.getString(R.string.fmt_battery_level, level));
        if (fromUser) {
            // The IntRef is shared with the code that built this listener, so that code sees the
            // new value at once.
            this.threshold.element = level;
            this.activity.getPrefs().edit().putInt("battery_threshold", level).apply();
            SettingsActivity.setRowSubtitle(this.batterySaverRow, this.activity.getString(R.string.desc_battery_saver_dynamic, level));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
