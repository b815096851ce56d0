/*
 * Packs two floats into one long, the first in the high 32 bits and the second in the low 32, and
 * uses that long as a value key.
 */
package unnamed;

public final class FloatPairKey {
    public final long packed;

    public FloatPairKey(long packed) {
        this.packed = packed;
    }

    public static long pack(float f, float f2) {
        // Masking the low half stops a negative second float from sign-extending over the first;
        // pack(1f, 2f) is 0x3F80000040000000.
        return (Float.floatToRawIntBits(f2) & 4294967295L) | (((long) Float.floatToRawIntBits(f)) << 32);
    }

    public static String unpackToString(long packed) {
        return "(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) (packed & 4294967295L)) + ')';
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares raw bits, so 0.0f and -0.0f give different keys.
        return (obj instanceof FloatPairKey) && this.packed == ((FloatPairKey) obj).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return unpackToString(this.packed);
    }
}
