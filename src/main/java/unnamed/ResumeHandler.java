/*
 * Non-persistent completion node that, when cancelled, resumes its task with EmptyResult.INSTANCE
 * and ignores the throwable.
 */
package unnamed;

public final class ResumeHandler extends CompletionNode {
    public final ResumableTask continuation;

    public ResumeHandler(ResumableTask resumableTask) {
        this.continuation = resumableTask;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    @Override
    public final void onCancelled(Throwable th) {
        this.continuation.resumeWith(EmptyResult.INSTANCE);
    }
}
