/*
 * Copies a ServiceEntry and replaces its limit with overrideValue only when that value is
 * positive; e.g. an overrideValue of 0 or -1 keeps the entry's own limit, while 5 gives a limit of
 * 5.
 */
package unnamed;

import java.util.function.UnaryOperator;

public final class FieldOverride implements UnaryOperator {
    public final int overrideValue;

    public FieldOverride(int i2) {
        this.overrideValue = i2;
    }

    @Override
    public final Object apply(Object obj) {
        ServiceEntry entry = (ServiceEntry) obj;
        int i2 = this.overrideValue;
        return new ServiceEntry(entry.name, entry.type, entry.detail, i2 > 0 ? i2 : entry.limit, entry.enabled);
    }
}
