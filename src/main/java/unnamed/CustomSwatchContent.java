/*
 * Composes the custom swatch of a badge or monochrome tint row and handles its picker. invoke
 * fills a clipped circle with the chosen custom colour, or with a faint fill when none is chosen.
 * A "+" is laid over it only in that second case, and clicks go to openPicker. The picker is
 * seeded with selectedColor. A pick writes the colour and its custom flag under this kind's keys,
 * then rebuilds the whole swatch row from the same layout and colour list.
 */
package unnamed;

import android.widget.LinearLayout;

import com.garlevel.edgelighting.SettingsActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The custom swatch at the end of a notification colour row (kind 1 the badge colour, kind 0 the
 * monochrome icon tint). It shows the custom colour while one is chosen, else a "+", and opens the
 * colour picker; a picked colour is saved as the row's custom colour and the row is rebuilt.
 */
public final class CustomSwatchContent implements Function2 {
    /**
     * Fixed at construction, so a change of state needs the row rebuilt, which openPicker does
     * after a pick.
     */
    public final boolean isCustom;
    public final int selectedColor;
    public final SettingsActivity activity;
    public final LinearLayout layout;
    public final List colors;
    public final byte kind;

    public CustomSwatchContent(boolean isCustom, int selectedColor, SettingsActivity activity, LinearLayout layout,
            List colors, byte kind) {
        this.isCustom = isCustom;
        this.selectedColor = selectedColor;
        this.activity = activity;
        this.layout = layout;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // A custom colour fills the circle; otherwise the circle is dark with a "+".
        long fill = this.isCustom ? ((long) this.selectedColor) << 32 : ColorAlphaUtils.withAlpha(-4294967296L, 0.12f);
        FoldableBase circle = ModifierFactory.clip(ModifierFactory.of(BlendModeNames.fillSize), BrushesHolder.shape);
        FoldableBase swatch = ModifierFactory.clickable(Checks2.background(circle, fill, Easing.standard), () -> {
            openPicker();
            return Unit.INSTANCE;
        });
        // The content lambda composes in the box's own scope, so it must use innerComposer rather
        // than the outer composer.
        SurfaceCard.box(swatch, (innerComposer, innerChanged) -> {
            if (!this.isCustom) {
                TextComposable.text("+", null, -4294967296L, TextUnits.sp(22), DefaultColor.emphasis, 0L, 0L, 0, false, 0, 0,
                        null, (Composer) innerComposer, 0, 0);
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }

    public final void openPicker() {
        this.activity.showComposeDialog(this.selectedColor, picked -> {
            int pickedColor = ((Integer) picked).intValue();
            // Kind 1 writes the badge keys; every other kind, including 0, writes the monochrome
            // keys.
            if (this.kind == 1) {
                // The colour and its custom flag are written in one edit. apply updates the
                // in-memory values at once, so the rebuild below already sees them.
                this.activity.getPrefs().edit().putInt("badge_background_color", pickedColor).putBoolean("badge_is_custom", true).apply();
                SettingsActivity.buildBadgeSwatches(this.layout, this.activity, this.colors);
            } else {
                this.activity.getPrefs().edit().putInt("monochrome_tint_color", pickedColor).putBoolean("monochrome_is_custom", true).apply();
                SettingsActivity.buildMonochromeSwatches(this.layout, this.activity, this.colors);
            }
            return Unit.INSTANCE;
        });
    }
}
