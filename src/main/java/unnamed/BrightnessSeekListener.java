/*
 * Reacts to a brightness seek bar by keeping the value within 5 to 100 percent and showing it in a
 * label. For user drags only, it also saves the value to the activity's preferences and to a
 * shared IntRef cell. While the auto-brightness switch is off, the guide row's subtitle is
 * rewritten to describe the new manual level.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Ref.IntRef;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
   public final TextView brightnessLabel;
   public final SettingsActivity activity;
   public final IntRef settingsData;
   public final SwitchCompat autoBrightnessSwitch;
   public final View guideRow;

   public BrightnessSeekListener(TextView brightnessLabel, SettingsActivity act, IntRef settingsData, SwitchCompat autoBrightnessSwitch, View guideRow) {
      this.brightnessLabel = brightnessLabel;
      this.activity = act;
      this.settingsData = settingsData;
      this.autoBrightnessSwitch = autoBrightnessSwitch;
      this.guideRow = guideRow;
   }

   @Override
   public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Example: progress 2 clamps to 5, so the label reads 5 percent and the bar is snapped back
      // to 5 below.
      int clamped = MathUtils.clamp(progress, 5, 100);
      if(progress < 5 && seekBar != null) {
         seekBar.setProgress(5);
      }

      String label = this.activity.getString(R.string.fmt_brightness_percent, new Object[]{Integer.valueOf(clamped)});
      this.brightnessLabel.setText(label);
      // Programmatic changes, such as the snap-back to 5, arrive with fromUser false and only
      // refresh the label.
      if(fromUser) {
         this.settingsData.element = clamped;
         SharedPreferences prefs = this.activity.getPrefs();
         SharedPreferences.Editor editor = prefs.edit();
         // apply updates the in-memory preferences at once and writes to disk asynchronously.
         editor.putInt("manual_brightness_percent", clamped);
         editor.apply();
         if(!this.autoBrightnessSwitch.isChecked()) {
            View row = this.guideRow;
            SettingsActivity act = this.activity;
            String description = act.getString(R.string.desc_manual_brightness_format, new Object[]{Integer.valueOf(clamped)});
            SettingsActivity.setRowSubtitle(row, description);
         }

      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar seekBar) {
   }

   @Override
   public final void onStopTrackingTouch(SeekBar seekBar) {
   }
}
