/*
 * Adapts a Function0 so that the delegate's result is discarded and Unit is returned instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunctionWrapper implements Function0 {
    public final byte kind;
    public final Function0 delegate;

    public UnitFunctionWrapper(Function0 delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 callable2 = this.delegate;
        // Both branches act the same: for any kind value, the delegate is invoked once and Unit is
        // returned.
        switch (this.kind) {
            case 0:
                callable2.invoke();
                return unit;
            default:
                callable2.invoke();
                return unit;
        }
    }
}
