/*
 * Handles a click on the show weather row. It flips the switch, saves the new state under
 * show_weather and enables or greys the colorful icons row to match.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.garlevel.edgelighting.SettingsActivity;

/**
 * The show weather row; the colorful icons row only applies while weather is shown.
 */
public final class WeatherToggleListener implements View.OnClickListener {
    public final byte kind;
    public final SwitchCompat toggle;
    public final SettingsActivity activity;
    public final View colorfulRow;
    public final SwitchCompat colorfulSwitch;

    public WeatherToggleListener(SwitchCompat toggle, SettingsActivity activity, View colorfulRow, SwitchCompat colorfulSwitch, byte kind) {
        this.kind = kind;
        this.toggle = toggle;
        this.activity = activity;
        this.colorfulRow = colorfulRow;
        this.colorfulSwitch = colorfulSwitch;
    }

    @Override
    public final void onClick(View view) {
        // The row takes the click, so the switch is toggled here and its new state is read back
        // afterwards.
        this.toggle.toggle();
        boolean showWeather = this.toggle.isChecked();
        this.activity.getPrefs().edit().putBoolean("show_weather", showWeather).apply();
        this.colorfulRow.setEnabled(showWeather);
        // While weather is off the dependent row is drawn at half opacity and its switch stops
        // taking input too.
        this.colorfulRow.setAlpha(showWeather ? 1.0f : 0.5f);
        this.colorfulSwitch.setEnabled(showWeather);
    }
}
