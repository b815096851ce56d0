/*
 * Coroutine step that runs a two-argument suspend block once, with receiver and this continuation
 * as arguments, then relays the value it is resumed with.
 */
package unnamed;

public final class SuspendBlockContinuation extends SuspendLambdaBase2 {
    public byte state;
    public final SuspendFunction block;
    public final Continuation2 receiver;

    public SuspendBlockContinuation( Continuation2 completion,
                                     Continuation2 receiver,
                                     SuspendFunction block ) {
        super( completion );
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend( Object result ) {
        Object outcome;
        // State 0 runs the block, state 1 accepts the resumed result, and any later resume reaches
        // the default branch. The state advances before each call, so a resume that arrives during
        // the block already sees the next step.
        switch (state) {
            case 0:
                state = 1;
                Checks.throwOnFailure( result );

                SuspendFunction function = block;
                function.getClass();
                CoroutineUtils.checkFunctionArity( 2, function );
                outcome = function.invoke( receiver, this );
                break;
            case 1:
                state = 2;
                Checks.throwOnFailure( result );
                outcome = result;
                break;
            default:
                ErrorReporter.illegalState( "This coroutine had already completed" );
                outcome = null;
        }
        return outcome;
    }

}
