/*
 * Background job whose only work, when run, is to call release() on the Releasable it holds.
 */
package unnamed;

public final class ReleaseTask extends BackgroundJob {
    public final Releasable releasable;

    public ReleaseTask(Releasable releasable) {
        this.releasable = releasable;
    }

    @Override
    public final void onRun() {
        this.releasable.release();
    }
}
