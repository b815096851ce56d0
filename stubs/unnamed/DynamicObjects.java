// Stand-in for com.google.android.gms.dynamic.ObjectWrapper.unwrap as the recovered sources call it.
package unnamed;

public final class DynamicObjects {
    public static Object unwrap(WrappedObject wrapper) {
        return wrapper != null ? wrapper.wrapped : null;
    }
}
