/*
 * A continuation state machine that runs body once, passing it receiver and itself as the
 * continuation.
 */
package unnamed;

public final class SuspendLambdaWrapper extends BaseContinuation {

    public byte state;
    public final SuspendFunction body;
    public final Continuation2 receiver;

    public SuspendLambdaWrapper(Continuation2 completion, Context2 context, SuspendFunction body,
            Continuation2 receiver) {
        super(completion, context);
        this.body = body;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // State 0 checks the incoming result for failure and then invokes body after checking that
        // it takes two arguments. State 1 is reached on resumption and returns the resumed value,
        // and any later call reports an already completed coroutine.
        switch (state) {
            case 0:
                state = 1;
                Checks.throwOnFailure(result);
                CoroutineUtils.checkArity(2, body);
                return body.invoke(receiver, this);

            case 1:
                state = 2;
                Checks.throwOnFailure(result);
                return result;
        }
        ErrorReporter.illegalState("This coroutine had already completed");
        return null;
    }
}
