// Stand-in for kotlin.jvm.internal.Ref.BooleanRef as the recovered sources call it (they name its element "value").
package unnamed;

public final class BooleanHolder {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
