/*
 * A one-argument callback whose work depends on kind. With kind 0 the argument is an optional
 * Throwable. A non-null one completes the owning CounterSource's completion with a FailureResult.
 * Either way, the lazily created resource is then closed if it was ever created, and Unit is
 * returned. Any other kind treats the argument as a File and returns a CoroutineFileHandle bound
 * to the owner's coroutine context.
 */
package unnamed;

import java.io.File;

public final class FileCompletionHandler extends LambdaBase implements FloatCallback {
    public final byte kind;
    public final Object owner;

    public FileCompletionHandler(Object obj, byte b) {
        super(1);
        this.kind = b;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CounterSource counterSource = (CounterSource) this.owner;
                Throwable th = (Throwable) obj;
                if (th != null) {
                    // A null Throwable leaves the completion alone and only runs the resource
                    // cleanup below.
                    counterSource.completion.complete(new FailureResult(th));
                }
                // Close the resource only if it was ever created.
                Object value = counterSource.lazyResource.value;
                LazyMarkers lazyMarkers = LazyMarkers.UNINITIALIZED;
                if (value != lazyMarkers) {
                    ((ClosableResource) counterSource.lazyResource.getValue()).close();
                }
                return Unit.INSTANCE;
            default:
                ScopeReceiver scopeReceiver = (ScopeReceiver) this.owner;
                File file = (File) obj;
                // getClass() serves as a null check: a null file throws NullPointerException here,
                // before any handle is built.
                file.getClass();
                return new CoroutineFileHandle(scopeReceiver.getCoroutineContext(), file);
        }
    }
}
