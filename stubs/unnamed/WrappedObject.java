// Stand-in for com.google.android.gms.dynamic.ObjectWrapper (IObjectWrapper) as the recovered sources call it.
package unnamed;

public class WrappedObject {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }
}
