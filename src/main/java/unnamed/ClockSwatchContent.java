/*
 * Composable body of the custom swatch, run again whenever Compose recomposes it. It reads the
 * swatch state once, picks the fill, builds a clipped circle with that background and a click that
 * opens the picker, and draws a "+" inside only when no custom colour is set.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.garlevel.edgelighting.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * The custom swatch of the clock colour row. swatchState holds the selected clock part's custom
 * colour, or null when a preset is chosen (SettingsActivity.updateSwatchSelection sets it); the
 * swatch shows that colour or a "+". A click opens the colour picker for the selected part
 * (ClockStyleAction kind 2).
 */
public final class ClockSwatchContent implements Function2 {
    public final ColorSliders swatchState;
    public final ObjectRef selectedTarget;
    public final SettingsActivity activity;
    public final LinearLayout swatchLayout;
    public final ComposeView customSwatch;

    public ClockSwatchContent(ColorSliders swatchState, ObjectRef selectedTarget, SettingsActivity activity,
            LinearLayout swatchLayout, ComposeView customSwatch) {
        this.swatchState = swatchState;
        this.selectedTarget = selectedTarget;
        this.activity = activity;
        this.swatchLayout = swatchLayout;
        this.customSwatch = customSwatch;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // Read once per composition so the fill and the "+" decision come from the same value.
        Object customColor = this.swatchState.getValue();
        // An Integer ARGB becomes a Compose colour by moving it into the high 32 bits, e.g.
        // 0xFF00FF00 becomes 0xFF00FF0000000000; with no custom colour a fixed colour at 0.12
        // alpha is used instead.
        long fill = customColor instanceof Integer ? ((long) ((Integer) customColor).intValue()) << 32
                : ColorAlphaUtils.withAlpha(-4294967296L, 0.12f);
        FoldableBase circle = ModifierFactory.clip(ModifierFactory.of(BlendModeNames.fillSize), BrushesHolder.shape);
        // The action gets the shared holder rather than one target, so the click works on whatever
        // part is selected when it happens.
        ClockStyleAction openPicker = new ClockStyleAction(this.selectedTarget, this.swatchLayout, this.customSwatch, this.activity);
        FoldableBase swatch = ModifierFactory.clickable(Checks2.background(circle, fill, Easing.standard), openPicker);
        SurfaceCard.box(swatch, (innerComposer, innerChanged) -> {
            // A set custom colour shows only as the fill; the "+" appears just while a preset is
            // chosen.
            if (!(customColor instanceof Integer)) {
                TextComposable.text("+", null, -4294967296L, TextUnits.sp(22), DefaultColor.emphasis, 0L, 0L, 0, false, 0, 0,
                        null, (Composer) innerComposer, 0, 0);
            }
            return Unit.INSTANCE;
        }, composer);
        return Unit.INSTANCE;
    }
}
