// Stand-in for the Google Mobile Ads overlay teardown runnable as the recovered sources call it.
package unnamed;

public final class ActionRunnable implements Runnable {
    public final Object action;

    public ActionRunnable(ViewRegistry registry, Object action, byte kind) {
        this.action = action;
    }

    @Override
    public void run() {
        if (this.action instanceof Runnable) {
            ((Runnable) this.action).run();
        }
    }
}
