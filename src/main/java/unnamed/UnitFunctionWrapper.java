package unnamed;

import kotlin.Unit;

public final class UnitFunctionWrapper implements Callable2 {
    public final byte kind;
    public final Callable2 delegate;

    public UnitFunctionWrapper(Callable2 delegate, byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override // unnamed.Callable2
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Callable2 callable2 = this.delegate;
        // Both branches run the delegate, discard its result and return Unit, so kind does not
        // change the behavior.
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
