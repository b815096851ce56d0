// Stand-in for com.google.android.gms.tasks.Continuation and SuccessContinuation (DispatchTask2's task continuations) as the recovered sources call it.
package unnamed;

import com.google.android.gms.tasks.Task;

public interface TaskContinuation {
    Object continueWith(Task task);

    Task then(Object result);
}
