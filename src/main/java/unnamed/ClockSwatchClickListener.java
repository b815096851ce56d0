/*
 * Click handler for one preset colour swatch. On a click it writes the colour under the selected
 * target's prefKey, clears that key's custom flag, re-marks the swatch row, and then runs the
 * target's refresh callback if it has one.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * A preset swatch of the clock colors: it gives the selected clock part that color.
 */
public final class ClockSwatchClickListener implements View.OnClickListener {
    /**
     * Read only at click time, so the listener acts on whichever clock part is selected then, not
     * when the swatch was built.
     */
    public final ObjectRef selectedTarget;
    public final SettingsActivity activity;
    public final LinearLayout swatchLayout;
    public final int color;
    public final View customSwatch;

    public ClockSwatchClickListener(ObjectRef selectedTarget, SettingsActivity activity, LinearLayout swatchLayout, int color,
            View customSwatch) {
        this.selectedTarget = selectedTarget;
        this.activity = activity;
        this.swatchLayout = swatchLayout;
        this.color = color;
        this.customSwatch = customSwatch;
    }

    @Override
    public final void onClick(View view) {
        ClockColorTarget target = (ClockColorTarget) this.selectedTarget.element;
        // apply writes to disk later, but SharedPreferences already holds the new value in memory
        // for the refresh below.
        this.activity.getPrefs().edit().putInt(target.prefKey, this.color).putBoolean(target.prefKey.concat("_is_custom"), false).apply();
        this.activity.updateSwatchSelection(this.swatchLayout, this.color, this.customSwatch, false);
        if (target.onChanged != null) {
            target.onChanged.invoke();
        }
    }
}
