/*
 * Adapts a FrameCallbackScheduler to the FrameEndScheduler interface by forwarding each scheduling
 * request to the owner's scheduleFrameEndCallback. Equality and hashing go through
 * getFunctionDelegate, which describes that owner method as a bound reference. Two adapters
 * therefore compare equal exactly when ObjectChecks.areEqual judges their delegates equal.
 */
package unnamed;

public final class FrameCallbackAdapter implements FrameEndScheduler, FunctionDelegateHolder {
    public final byte kind;
    public final FrameCallbackScheduler owner;

    public FrameCallbackAdapter(FrameCallbackScheduler owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final CancelHandle scheduleFrameEnd(DispatchTask dispatchTask) {
        switch (kind) {
            case 0:
                return owner.scheduleFrameEndCallback(dispatchTask);
            default:
                return owner.scheduleFrameEndCallback(dispatchTask);
        }
    }

    /**
     * Only objects that implement both interfaces can be equal; anything else, including null,
     * gives false without asking it for a delegate.
     */
    @Override
    public final boolean equals(Object o) {
        switch (kind) {
            case 0:
                return o instanceof FrameEndScheduler && o instanceof FunctionDelegateHolder
                        ? ObjectChecks.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) o).getFunctionDelegate()) : false;
            default:
                return o instanceof FrameEndScheduler && o instanceof FunctionDelegateHolder
                        ? ObjectChecks.areEqual(getFunctionDelegate(), ((FunctionDelegateHolder) o).getFunctionDelegate()) : false;
        }
    }

    /**
     * A new reference is built on every call, bound to owner with the method name and signature,
     * so repeated calls yield distinct but alike-built objects.
     */
    @Override
    public final FunctionType getFunctionDelegate() {
        switch (kind) {

            case 0:
                return new BoundMethodReference(1, owner, FrameCallbackScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
            default:
                return new BoundMethodReference(1, owner, FrameCallbackScheduler.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
        }
    }

    /**
     * Hashes the delegate, matching equals, so adapters that compare equal also hash alike.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
