// Stand-in for kotlin.jvm.internal.Ref.IntRef as the recovered sources call it (they name its element "value").
package unnamed;

public final class IntHolder {
    public int value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
