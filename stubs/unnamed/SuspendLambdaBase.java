// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the recovered sources call it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The recovered suspend lambdas declare their continuations as Continuation2; the coroutine
 * machinery hands create() a plain Continuation, which is passed on through a Continuation2 that
 * forwards to it.
 */
public abstract class SuspendLambdaBase extends SuspendLambda implements Continuation2 {
    public SuspendLambdaBase(int arity, Continuation2 completion) {
        super(arity, completion);
    }

    public abstract Continuation2 create(Object value, Continuation2 completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, asContinuation2(completion));
    }

    static Continuation2 asContinuation2(Continuation completion) {
        if (completion == null || completion instanceof Continuation2) {
            return (Continuation2) completion;
        }
        return new Continuation2() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
