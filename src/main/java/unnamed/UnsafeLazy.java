/*
 * Lazy value computed on the first getValue with no locking, using Defaults.DEFAULT_INSTANCE as
 * the marker for a value not yet computed.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class UnsafeLazy implements Lazy, Serializable {
    public Function0 initializer;
    public Object value;

    @Override
    public final String toString() {
        // getValue is called only when the value is already computed, so printing never runs the
        // initializer.
        if (value != Defaults.DEFAULT_INSTANCE) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }

    @Override
    public final Object getValue() {
        Object obj = value;
        if (obj == Defaults.DEFAULT_INSTANCE) {
            Function0 init = initializer;
            init.getClass();
            obj = init.invoke();
            value = obj;
            // The initializer is dropped after its single use, so whatever it captures can be
            // garbage collected.
            initializer = null;
        }
        return obj;
    }

    @Override
    public final boolean isInitialized() {
        return value != Defaults.DEFAULT_INSTANCE;
    }
}
