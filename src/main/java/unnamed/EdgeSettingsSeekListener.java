/*
 * Handles one of three settings sliders, chosen by type: 0 for effect density, 1 for edge
 * thickness and any other value for corner radius. Each progress change updates the label. Only
 * changes made by the user are saved to SharedPreferences and pushed to the activity's preview
 * view and overlay. Thickness and radius changes are also applied as content padding and forwarded
 * to MainActivity's active instance through runOnUiThread. The touch start and stop callbacks do
 * nothing for any type.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garlevel.edgelighting.EdgeGlowView;
import com.garlevel.edgelighting.MainActivity;
import com.garlevel.edgelighting.SettingsActivity;

import java.lang.ref.Reference;

import kotlin.jvm.internal.Intrinsics;

public final class EdgeSettingsSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Selects the branch in onProgressChanged; any value other than 0 and 1 acts as radius.
     */
    public final byte type;
    public final TextView valueView;
    public final SettingsActivity activity;

    public EdgeSettingsSeekListener(TextView textView, SettingsActivity settingsActivity, byte type) {
        this.type = type;
        this.valueView = textView;
        this.activity = settingsActivity;
    }

    private final void onDensityTouchStarted(SeekBar seekBar) {}

    private final void onDensityTouchStopped(SeekBar seekBar) {}

    private final void onThicknessTouchStarted(SeekBar seekBar) {}

    private final void onThicknessTouchStopped(SeekBar seekBar) {}

    private final void onRadiusTouchStarted(SeekBar seekBar) {}

    private final void onRadiusTouchStopped(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.type) {
            case 0: {
                TextView textView = this.valueView;
                SettingsActivity settings = this.activity;
                // Density never goes below 4, so progress 2 shows and stores 4; there is no upper
                // limit here.
                int density = Math.max(4, progress);
                textView.setText(String.valueOf(density));
                // Calls with fromUser false, such as setProgress from code, only update the label
                // and write nothing.
                if (fromUser) {
                    SharedPreferences prefs = settings.getPrefs();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("effect_density", density);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so later getPrefs reads see the new value.
                    editor.apply();
                    EdgeGlowView edgeGlowView = settings.previewView;
                    if (edgeGlowView == null) {
                        // If the activity has not set previewView yet, this throws instead of
                        // skipping the preview. By that point the preference has already been
                        // saved.
                        Intrinsics.throwUninitializedPropertyAccessException("previewView");
                        throw null;
                    }
                    edgeGlowView.setEffectDensity(density);
                    EdgeGlowOverlay.refreshSettings(settings);
                    return;
                }
                return;
            }
            case 1: {
                TextView textView = this.valueView;
                SettingsActivity settings = this.activity;
                // Progress is passed through MathUtils.clamp with limits 5 and 50. The label shows
                // it cut to an int.
                float thickness = MathUtils.clamp(progress, 5.0f, 50.0f);
                textView.setText(String.valueOf((int) thickness));
                if (fromUser) {
                    SharedPreferences prefs = settings.getPrefs();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putFloat("edge_thickness", thickness);
                    editor.apply();
                    // Padding and the MainActivity update need both values, so the stored radius
                    // is read back, defaulting to 120 and limited to 0..180 as in the radius
                    // branch.
                    float radius = MathUtils.clamp(settings.getPrefs().getFloat("edge_radius", 120.0f), 0.0f, 180.0f);
                    EdgeGlowView edgeGlowView = settings.previewView;
                    if (edgeGlowView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previewView");
                        throw null;
                    }
                    edgeGlowView.setStrokeWidth(thickness);
                    EdgeGlowOverlay.refreshSettings(settings);
                    settings.applyContentPadding(thickness, radius);
                    // MainActivity is held through a Reference that may be null or cleared. In
                    // that case only the settings screen is updated.
                    Reference reference = MainActivity.activeInstance;
                    MainActivity mainActivity = reference != null ? (MainActivity) reference.get() : null;
                    if (mainActivity != null) {
                        mainActivity.runOnUiThread(new EdgeSizeUpdate(mainActivity, thickness, radius));
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                TextView textView = this.valueView;
                SettingsActivity settings = this.activity;
                float radius = MathUtils.clamp(progress, 0.0f, 180.0f);
                textView.setText(String.valueOf((int) radius));
                if (fromUser) {
                    SharedPreferences prefs = settings.getPrefs();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putFloat("edge_radius", radius);
                    editor.apply();
                    // Mirrors the thickness branch: the stored thickness, defaulting to 25 and
                    // limited to 5..50, is paired with the new radius.
                    float thickness = MathUtils.clamp(settings.getPrefs().getFloat("edge_thickness", 25.0f), 5.0f, 50.0f);
                    EdgeGlowView edgeGlowView = settings.previewView;
                    if (edgeGlowView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("previewView");
                        throw null;
                    }
                    edgeGlowView.setCornerRadius(radius);
                    EdgeGlowOverlay.refreshSettings(settings);
                    settings.applyContentPadding(thickness, radius);
                    Reference reference = MainActivity.activeInstance;
                    MainActivity mainActivity = reference != null ? (MainActivity) reference.get() : null;
                    if (mainActivity != null) {
                        mainActivity.runOnUiThread(new EdgeSizeUpdate(mainActivity, thickness, radius));
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Every type, including values outside 0 to 2, returns without doing anything.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            default:
                return;
        }
    }
}
