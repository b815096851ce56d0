/*
 * Builds an Android shader sweeping the given colors around the centre of a requested size, with
 * no explicit stops.
 */
package unnamed;

import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Build;

import java.util.List;

/**
 * Creates a sweep or angular gradient along a circle.
 */
public final class SweepGradientShader extends ShaderSource {

    public final List colors;

    public SweepGradientShader(List colors) {
        super();
        this.colors = colors;
    }

    @Override
    public final Shader createShader(long size) {
        // Size and centre are packed longs: the high 32 bits hold x as float bits, and the low 32
        // bits hold y.
        long center = ThemeShapes.centerOf(size);
        List localColors = colors;
        GradientUtils.checkColors(localColors);
        // From API 29 the colors are passed as color longs. Older releases use the int-color
        // SweepGradient constructor with derived colors and stops arrays.
        if (Build.VERSION.SDK_INT >= 29) {
            int localColorsSize = localColors.size();
            long[] localColorsArray = new long[localColorsSize];
            for (int i = 0; i < localColorsSize; i++) {
                localColorsArray[i] = ParcelWriter.toColorLong(((ColorAlphaUtils)localColors.get(i)).value);
            }
            return GradientApi29.INSTANCE.createSweepGradient(center, localColorsArray, null);
        } else {
            int colorCount = GradientUtils.colorCount(localColors);
            return new SweepGradient(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), GradientUtils.makeColors(localColors, colorCount), GradientUtils.makeStops(localColors, colorCount));
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SweepGradientShader)) {
            return false;
        } else {
            SweepGradientShader that = (SweepGradientShader)other;
            return OffsetUtils.equal(9205357640488583168L, 9205357640488583168L) && colors.equals(that.colors);
        }
    }

    @Override
    public final int hashCode() {
        // Only colors feed the hash, so shaders with equal color lists hash alike.
        return colors.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "SweepGradient(colors=" + colors + ", stops=null)";
    }
}
