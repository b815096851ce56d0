/*
 * Composable root of the colour picker overlay. The constructor splits initialColor into HSV and
 * keeps each component and a visibility flag in Compose state. Each composition rebuilds the
 * colour from that state and hands it, with the dismiss and select actions, to ColorPickerContent
 * inside a dialog card. Once visible turns false the content composes to nothing.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The colour picker dialog that SettingsActivity.showComposeDialog lays over the activity. It
 * starts from initialColor, split into hue, saturation and brightness; the sliders change hue and
 * brightness. Select hands the colour to callback and removes the dialog's view; cancel or a touch
 * outside only removes it.
 */
public final class ComposeDialogContent implements Function2 {
    public final int initialColor;
    public final ViewGroup content;
    public final ComposeView composeView;
    public final Function1 callback;
    public final MutableState visible;
    public final MutableState hue;
    public final MutableState saturation;
    public final MutableState brightness;

    public ComposeDialogContent(int initialColor, ViewGroup content, ComposeView composeView, Function1 callback) {
        this.initialColor = initialColor;
        this.content = content;
        this.composeView = composeView;
        this.callback = callback;
        float[] hsv = new float[3];
        // colorToHSV fills hue in 0–360 and saturation and value in 0–1; opaque red, for example,
        // gives {0, 1, 1}.
        Color.colorToHSV(initialColor, hsv);
        this.visible = StateFactory.mutableStateOf(Boolean.TRUE);
        this.hue = StateFactory.mutableStateOf(Float.valueOf(hsv[0]));
        // The picker has no saturation slider, so a grey start (no saturation) would leave the hue
        // slider without effect; it starts fully saturated instead.
        this.saturation = StateFactory.mutableStateOf(Float.valueOf(hsv[1] > 0.0f ? hsv[1] : 1.0f));
        this.brightness = StateFactory.mutableStateOf(Float.valueOf(hsv[2]));
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // An early return draws nothing once dismiss has set visible to false.
        if (!((Boolean) this.visible.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        int color = Color.HSVToColor(new float[]{((Number) this.hue.getValue()).floatValue(),
                ((Number) this.saturation.getValue()).floatValue(), ((Number) this.brightness.getValue()).floatValue()});
        // Compose packs an sRGB colour's ARGB int into the high 32 bits.
        long seedColor = ((long) color) << 32;
        // ActionTask kind 10 hides the dialog state and removes the dialog's view.
        Function0 dismiss = new ActionTask(this.content, this.composeView, this.visible, (byte) 10)::invoke;
        // The select path gets the same content, view and visible state as dismiss, together with
        // the caller's callback.
        SettingsCallback onSelected = new SettingsCallback(this.callback, this.content, this.composeView, this.visible, (byte) 2);
        ColorPickerContent picker = new ColorPickerContent(seedColor, this.hue, this.brightness, this.saturation, dismiss, onSelected);
        SurfaceCard.dialogCard(dismiss, picker, composer);
        return Unit.INSTANCE;
    }
}
