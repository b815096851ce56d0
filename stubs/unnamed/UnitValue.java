// Stand-in for kotlin.Unit as the recovered sources call it (one caller declares a variable of this type, so INSTANCE is its own singleton).
package unnamed;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
