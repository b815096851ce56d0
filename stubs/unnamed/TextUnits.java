// Stand-in for androidx.compose.ui.unit.TextUnitKt.getSp as the recovered sources call it.
package unnamed;

/** A TextUnit packs its unit type in the high bits and the float value in the low 32 bits; 0 is Unspecified. */
public final class TextUnits {
    private static final long SP = 1L << 32;

    public static long sp(int value) {
        return SP | (Float.floatToRawIntBits(value) & 4294967295L);
    }

    static float valueOf(long textUnit) {
        return textUnit == 0L ? Float.NaN : Float.intBitsToFloat((int) textUnit);
    }
}
