/*
 * Listens to one settings seek bar, then shows and stores the chosen speed. Kind 0 maps the slider
 * to a float speed, shows it formatted and, on user moves, saves it, applies it to the preview
 * view and refreshes the overlay. Other kinds map the slider to a label and save the index. Touch
 * start and stop do nothing.
 */
package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garlevel.edgelighting.EdgeGlowView;
import com.garlevel.edgelighting.R;
import com.garlevel.edgelighting.SettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedSliderListener implements SeekBar.OnSeekBarChangeListener {

    public final byte kind;
    /**
     * A float[] of speeds for kind 0 and a String[] of labels otherwise; since progress is clamped
     * to 0..4, it needs at least five entries.
     */
    public final Object values;
    public final TextView valueLabel;
    public final SettingsActivity settingsActivity;
    private void handleTrackStart(SeekBar bar) {}
    private void handleTrackStop(SeekBar bar) {}
    private void handleSeekChange(SeekBar bar) {}
    private void handleSeekRelease(SeekBar bar) {}

    /**
     * @param kind 0=animation speed, any other value=flashlight speed
     */
    public SpeedSliderListener(Object values, TextView valueLabel, SettingsActivity settingsActivity, byte kind) {
        this.kind = kind;
        this.values = values;
        this.valueLabel = valueLabel;
        this.settingsActivity = settingsActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                // The clamp keeps out-of-range progress in bounds: e.g. 7 selects index 4 and -1
                // selects index 0.
                int slotIndex = MathUtils.clamp(progress, 0, 4);
                float selectedSpeed = ((float[]) values)[slotIndex];
                TextView tvSpeedValue = valueLabel;
                Object[] args = {selectedSpeed};
                tvSpeedValue.setText(settingsActivity.getString(R.string.fmt_speed_value, args));
                // A progress change made in code only refreshes the label; saving and the live
                // preview happen only on user drags.
                if (fromUser) {
                    settingsActivity.getPrefs().edit().putFloat("anim_speed", selectedSpeed).apply();
                    EdgeGlowView ev = settingsActivity.previewView;
                    // An unset previewView throws UninitializedPropertyAccessException instead of
                    // being skipped.
                    if (ev == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previewView");
                        throw null;
                    }
                    ev.setAnimationSpeed(selectedSpeed);
                    EdgeGlowOverlay.refreshSettings(settingsActivity);
                }
                break;
            default:
                int index = MathUtils.clamp(progress, 0, 4);
                String[] labels = (String[]) values;
                valueLabel.setText(labels[index]);
                if (fromUser) {
                    String mode = SettingsActivity.currentMode;
                    // Stores the clamped index, not the label text, under flashlight_speed.
                    settingsActivity.getPrefs().edit().putInt("flashlight_speed", index).apply();
                }
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
        switch (kind) {
            case 0:
                break;
            case 1:
                break;
        }
    }
}
