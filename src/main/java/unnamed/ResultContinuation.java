/*
 * Holds the state of a suspended CounterSource.collect call; each resume stores the result, sets
 * the sign bit of label, and calls collect again with this continuation.
 */
package unnamed;

public final class ResultContinuation extends BaseContinuation {
    public IntHolder collector;
    public Object result;
    public int label;
    public final CounterSource owner;

    public ResultContinuation(CounterSource owner, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, false, this);
    }

}
