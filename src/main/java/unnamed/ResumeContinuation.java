/*
 * Resumes a suspended flow: invokeSuspend stores the value it is resumed with and calls the flow
 * again, passing itself as the continuation.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class ResumeContinuation extends BaseContinuation {
    public Object result;
    public final SuspendCallable flow;
    public int label;
    public Serializable savedState;
    public Iterator iterator;

    public ResumeContinuation(SuspendCallable flow, BaseContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit of label and keeps its lower bits, so 2 becomes Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return flow.invoke(null, null, this);
    }
}
