/*
 * Saves the tapped preset colour under the badge or the monochrome keys, then rebuilds the same
 * swatch row from the same colour list.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.garlevel.edgelighting.SettingsActivity;

import java.util.List;

/**
 * A preset swatch of the notifications section: kind 0 sets the badge color, kind 1 the
 * monochrome icon tint. The row is rebuilt so the outline moves to the chosen swatch.
 */
public final class SwatchClickListener implements View.OnClickListener {
    public final byte kind;
    public final SettingsActivity activity;
    public final int color;
    public final LinearLayout layout;
    public final List colors;

    public SwatchClickListener(SettingsActivity activity, int color, LinearLayout layout, List colors, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.color = color;
        this.layout = layout;
        this.colors = colors;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        if (this.kind == 0) {
            // A preset pick also clears the custom flag, so the stored colour counts as one of the
            // presets again.
            activity.getPrefs().edit().putInt("badge_background_color", this.color).putBoolean("badge_is_custom", false).apply();
            // Returning here keeps the monochrome branch from also running for kind 0.
            SettingsActivity.buildBadgeSwatches(this.layout, activity, this.colors);
            return;
        }
        activity.getPrefs().edit().putInt("monochrome_tint_color", this.color).putBoolean("monochrome_is_custom", false).apply();
        // Every kind other than 0 falls through to the monochrome branch.
        SettingsActivity.buildMonochromeSwatches(this.layout, activity, this.colors);
    }
}
