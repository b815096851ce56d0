// Stand-in for kotlin.jvm.internal.Ref.ObjectRef as the recovered sources call it.
package unnamed;

public final class SensorHolder {
    public Object element;

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
