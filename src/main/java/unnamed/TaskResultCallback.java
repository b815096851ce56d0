/*
 * Routes a failure Status to a completion source, passing null as the result; kind records which
 * constructor built the callback.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class TaskResultCallback extends ResultCallback{

    public final byte kind;
    public final Object target;

    public TaskResultCallback(ClientHandle ch, CompletionSource source, byte nothing) {
        this.kind = 0;
        this.target = source;
    }

    public TaskResultCallback(ClientHandle ch, CompletionSource source) {
        this.kind = 1;
        this.target = source;
        // Only this constructor rejects a null ClientHandle, with NullPointerException; the handle
        // is not stored.
        Objects.requireNonNull(ch);
    }

    public TaskResultCallback(SourceHolder sh) {
        this.kind = 2;
        this.target = sh;
    }

    @Override
    public final void onFailure(Status status) {
        switch (this.kind){
            case 0:
                TaskUtils.finishWithStatus(status, null, (CompletionSource)this.target);
                break;
            case 1:
                TaskUtils.finishWithStatus(status, null, (CompletionSource)this.target);
                break;
            default:
                // Kinds 0 and 1 finish the source stored directly; kind 2 reads the holder's
                // source field at failure time, so it uses whatever source the holder has then.
                TaskUtils.finishWithStatus(status, null, ((SourceHolder)this.target).source);
        }
    }
}
