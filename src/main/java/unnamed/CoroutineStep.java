/*
 * Keeps the suspended state of Paging.emitAllFrom, with its fields holding values across
 * suspension; invokeSuspend stores the result and calls emitAllFrom again with this object.
 */
package unnamed;

public final class CoroutineStep extends BaseContinuation {
    public ValueCollector collector;
    public ReceiveSource flow;
    public ChannelCursor cursor;
    public boolean flag;
    public Object result;
    public int label;

    public CoroutineStep(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return Paging.emitAllFrom(null, null, false, this);
    }
}
