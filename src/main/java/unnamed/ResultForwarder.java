/*
 * Pushes a finished outcome's value into a sink when invoked. Value and wrapped outcomes both emit
 * their value; any other outcome type goes to Unreachable.fail instead of emitting.
 */
package unnamed;

public final class ResultForwarder implements CompletionAction {

    public final Outcome source;
    public final ResultSink target;

    public ResultForwarder(ResultSink sink, Outcome outcome) {
        this.target = sink;
        this.source = outcome;
    }

    @Override // unnamed.CompletionAction
    public final void invoke() {
        Outcome outcome = this.source;
        if (outcome instanceof ValueOutcome) {
            this.target.emit(((ValueOutcome) outcome).value);
        } else if (outcome instanceof WrappedOutcome) {
            this.target.emit(((WrappedOutcome) outcome).value);
        } else {
            Unreachable.fail();
        }
    }
}
