package unnamed;

import java.io.Serializable;

/**
 * Lazy value with no locking; concurrent first reads may each run the initializer.
 */
public final class UnsafeLazy implements LazyValue, Serializable {
    public Callable2 initializer;
    public Object value;

    @Override
    public final String toString() {
        // toString never forces initialization.
        if (value != Defaults.UNINITIALIZED_VALUE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    @Override
    public final Object getValue() {
        Object obj = value;
        // After the first call the initializer is dropped so whatever it captured can be
        // collected.
        if (obj == Defaults.UNINITIALIZED_VALUE) {
            Callable2 init = initializer;
            init.getClass();
            obj = init.invoke();
            value = obj;
            initializer = null;
        }
        return obj;
    }
}
