/*
 * Saved state for a suspended FlowSource.collect call; invokeSuspend records the result and calls
 * collect on the same source again to resume it.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public FlowSource owner;
    public Object result;
    public int label;
    public final FlowSource thisRef;

    public SuspendContinuation(FlowSource source, BaseContinuation completion) {
        super(completion);
        this.thisRef = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption that uses this object's saved label.
        this.label |= Integer.MIN_VALUE;
        return this.thisRef.collect(null, this);
    }
}
