/*
 * Value pair of an int and an animated flag, compared field by field, with STATIC (2, false) and
 * ANIMATED (1, true) as named constants.
 */
package unnamed;

public final class TextMotion {

    public final int value;
    public final boolean animated;

    public static final TextMotion STATIC = new TextMotion(2, false);
    public static final TextMotion ANIMATED = new TextMotion(1, true);

    public TextMotion(int value, boolean animated) {
        this.value = value;
        this.animated = animated;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMotion)) return false;
        TextMotion tm = (TextMotion) other;
        return value == tm.value && animated == tm.animated;
    }

    @Override
    public final int hashCode() {
        // STATIC hashes to 2*31 + 1237 = 1299 and ANIMATED to 1*31 + 1231 = 1262, since
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = Integer.hashCode(value) * 31;
        return result + Boolean.hashCode(animated);
    }

    @Override
    public final String toString() {
        // Any pair other than the two constants, such as (1, false), prints "Invalid".
        if (this.equals(STATIC)) return "TextMotion.Static";
        if (this.equals(ANIMATED)) return "TextMotion.Animated";
        return "Invalid";
    }
}
