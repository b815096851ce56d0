/*
 * Function1 taking the picker's Integer colour. It stores the colour under both the target's key
 * and the separate custom key, sets the custom flag, re-marks the swatch row, and runs the
 * target's refresh when present. kind is stored but invoke does not branch on it.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Kind 1, the result of the colour picker opened from the custom swatch of a clock colour target:
 * the picked colour becomes the target's colour and its custom colour, the target is marked
 * custom, the swatch row is re-marked and the target's change callback refreshes the previews.
 */
public final class ColorPickedCallback implements Function1 {
    public final byte kind;
    public final SettingsActivity activity;
    public final LinearLayout swatchLayout;
    public final ComposeView customSwatch;
    public final ObjectRef targetHolder;
    /**
     * Passed in rather than built from prefKey; the preset listener clears prefKey + "_is_custom",
     * so both paths affect the same flag only when these names match.
     */
    public final String customKey;
    public final String customFlagKey;

    public ColorPickedCallback(SettingsActivity activity, LinearLayout swatchLayout, ComposeView customSwatch, ObjectRef targetHolder, String customKey, String customFlagKey, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.swatchLayout = swatchLayout;
        this.customSwatch = customSwatch;
        this.targetHolder = targetHolder;
        this.customKey = customKey;
        this.customFlagKey = customFlagKey;
    }

    @Override
    public final Object invoke(Object color) {
        // The cast fails on anything but an Integer; ColorStateLambda, the picker's select button,
        // passes one.
        int picked = ((Integer) color).intValue();
        ClockColorTarget target = (ClockColorTarget) this.targetHolder.element;
        // All three writes share one editor, so they land together before the row is re-marked.
        this.activity.getPrefs().edit()
                .putInt(target.prefKey, picked)
                .putInt(this.customKey, picked)
                .putBoolean(this.customFlagKey, true)
                .apply();
        SettingsActivity.updateSwatchRowState(this.targetHolder, this.swatchLayout, this.customSwatch, this.activity);
        if (target.onChanged != null) {
            target.onChanged.invoke();
        }
        return Unit.INSTANCE;
    }
}
