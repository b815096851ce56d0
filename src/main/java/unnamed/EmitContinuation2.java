/*
 * Continuation that resumes a pending ValueCollector.emit call, storing the resumed result and
 * re-entering emit with itself.
 */
package unnamed;

public final class EmitContinuation2 extends BaseContinuation {
    public int label;
    public final ValueCollector collector;
    public Object result;

    public EmitContinuation2(ValueCollector collector, Continuation2 completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as already in use, before emit is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
