/*
 * Draws one swatch of the custom gradient and handles its picker. invoke composes a clipped circle
 * filled with the current colour and outlined, and a click on it calls openPicker. openPicker
 * opens the activity's dialog seeded with that colour. On a pick it updates the shared colour
 * state and stores the colour under this kind's key. It then recomputes both gradient bridges from
 * all three colours and refreshes the preview.
 */
package unnamed;

import android.view.View;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One of the three custom gradient colours of the lighting section (kind 0 start, 1 middle, 2 end):
 * a round swatch of its colour that opens the colour picker. A picked colour is saved, the
 * gradient bridges between the swatches are redrawn and the preview takes the new colours.
 */
public final class CustomColorContent implements Function2 {
    /**
     * Indexed by kind, so kind must stay 0, 1 or 2, and this order must match the start, middle
     * and end order of the gradient.
     */
    private static final String[] PREF_KEYS = {"color_primary_int", "color_secondary_int", "color_tertiary_int"};

    public final byte kind;
    /**
     * The colour state this swatch edits; its value is an Integer colour, read on every compose
     * and every pick.
     */
    public final ColorSliders color;
    /**
     * The other two colours in gradient order, read at pick time so the bridges use their latest
     * values.
     */
    public final ColorSliders firstOther;
    public final ColorSliders secondOther;
    public final View firstBridge;
    public final View secondBridge;
    public final SettingsActivity activity;

    public CustomColorContent(byte kind, ColorSliders color, ColorSliders firstOther, ColorSliders secondOther,
            View firstBridge, View secondBridge, SettingsActivity activity) {
        this.kind = kind;
        this.color = color;
        this.firstOther = firstOther;
        this.secondOther = secondOther;
        this.firstBridge = firstBridge;
        this.secondBridge = secondBridge;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int current = ((Number) this.color.getValue()).intValue();
        FoldableBase circle = ModifierFactory.clip(ModifierFactory.of(BlendModeNames.fillSize), BrushesHolder.shape);
        // The int colour is shifted into the upper 32 bits of the long colour that background
        // takes. The stroke reuses the same clip shape, so the outline follows the circle.
        FoldableBase swatch = Checks2.background(circle, ((long) current) << 32, Easing.standard)
                .then(new StrokeStyle(2.0f, new SolidColorBrush(-4294967296L), BrushesHolder.shape));
        ColorSwatchBox.box(ModifierFactory.clickable(swatch, () -> {
            openPicker();
            return Unit.INSTANCE;
        }), composer, 0);
        return Unit.INSTANCE;
    }

    public final void openPicker() {
        int current = ((Number) this.color.getValue()).intValue();
        this.activity.showComposeDialog(current, picked -> {
            int pickedColor = ((Integer) picked).intValue();
            // The swatch reads this state when it composes, so setting it is what makes the picked
            // colour show.
            this.color.setValue(Integer.valueOf(pickedColor));
            // apply writes in the background; the two other colours below are read from their
            // in-memory states, not from the preferences.
            this.activity.getPrefs().edit().putInt(PREF_KEYS[this.kind], pickedColor).apply();
            int own = pickedColor;
            int first = ((Number) this.firstOther.getValue()).intValue();
            int second = ((Number) this.secondOther.getValue()).intValue();
            // The two others are passed in gradient order, with this colour taken out.
            if (this.kind == 0) {
                SettingsActivity.applyGradientBridges(this.firstBridge, this.secondBridge, own, first, second);
            } else if (this.kind == 1) {
                SettingsActivity.applyGradientBridges(this.firstBridge, this.secondBridge, first, own, second);
            } else {
                SettingsActivity.applyGradientBridges(this.firstBridge, this.secondBridge, first, second, own);
            }
            // Runs after the save and the bridge update, so the preview is built with the colour
            // already stored.
            this.activity.applyEdgeGlowPreview();
            return Unit.INSTANCE;
        });
    }
}
