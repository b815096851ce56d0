/*
 * Reacts to a finished mode choice on the main screen. It stops early if the activity is going
 * away, otherwise it refreshes the main screen's cards and, when one is alive, the Settings
 * screen.
 */
package unnamed;

import android.view.View;

import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;
import com.garlevel.edgelighting.SpotlightView;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs after a display mode was chosen (kind 2): closes the first-run spotlight if it is still up,
 * refreshes the status card, and the Settings screen beside this one when it is embedded.
 */
public final class ModeSelectedCallback implements Function1<Object, Unit> {
    public final byte kind;
    public final MainActivity activity;

    public ModeSelectedCallback(MainActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Unit invoke(Object mode) {
        // Only kind 2 is handled; any other kind throws.
        if (this.kind != 2) throw new IllegalStateException("Unknown callback kind " + this.kind);
        // Returns early once the activity is finishing or destroyed, leaving its views untouched.
        if (activity.isFinishing() || activity.isDestroyed()) return Unit.INSTANCE;
        SpotlightView spotlight = activity.findViewById(R.id.spotlightOverlay);
        if (spotlight != null && spotlight.getVisibility() == View.VISIBLE) {
            // Runs the spotlight's own click handling directly, just as a tap on it would.
            new StyleClickListener(activity, spotlight, (byte) 6).onClick(spotlight);
        }
        activity.refreshPermissionStatus();
        activity.updateNativeAdVisibility();
        activity.updateProCard();
        // activeInstance is a Reference, so both a null reference and one whose target was already
        // collected skip the refresh.
        Reference reference = SettingsActivity.activeInstance;
        SettingsActivity settingsActivity = reference != null ? (SettingsActivity) reference.get() : null;
        if (settingsActivity != null) {
            settingsActivity.refreshCurrentMode();
        }
        return Unit.INSTANCE;
    }
}
