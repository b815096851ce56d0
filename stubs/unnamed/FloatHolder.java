// Stand-in for kotlin.jvm.internal.Ref.FloatRef as the recovered sources call it (they name its element "value").
package unnamed;

public final class FloatHolder {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
