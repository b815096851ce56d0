// Stand-in for androidx.compose.runtime.MutableState (what mutableStateOf makes) and the app's colour slider composables, as the recovered sources call them; a state write recomposes its view, a slider is a SeekBar over a gradient track.
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import kotlin.jvm.functions.Function1;

/**
 * The invented name covers the state holder (it is the MutableState that
 * StateFactory.mutableStateOf returns) and the two sliders of the colour picker, drawn here as
 * SeekBars whose changes go to the given callback: hue in degrees 0..360, brightness 0..1.
 */
public final class ColorSliders extends MutableState {
    public ColorSliders(Object value) {
        super(value);
    }

    public static void spectrumSlider(float hue, Function1 onValueChange, Composer composer, int changed) {
        int[] spectrum = new int[7];
        for (int i = 0; i < spectrum.length; i++) {
            spectrum[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        slider(composer, 360, Math.round(hue), spectrum, 1f, onValueChange);
    }

    public static void brightnessSlider(float hue, float saturation, float brightness, Function1 onValueChange,
            Composer composer, int changed) {
        int[] ramp = {Color.BLACK, Color.HSVToColor(new float[]{hue, saturation, 1f})};
        slider(composer, 100, Math.round(brightness * 100f), ramp, 0.01f, onValueChange);
    }

    private static void slider(Composer composer, int max, int progress, int[] trackColors, float step,
            Function1 onValueChange) {
        SeekBar seekBar = new SeekBar(composer.context());
        seekBar.setMax(max);
        seekBar.setProgress(progress);
        GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, trackColors);
        track.setCornerRadius(composer.dp(12f));
        seekBar.setBackground(track);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                onValueChange.invoke(Float.valueOf(value * step));
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        composer.emit(seekBar);
        seekBar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, composer.dp(28f)));
    }
}
