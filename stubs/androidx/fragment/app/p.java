// Stand-in for the R8-renamed androidx.fragment.app class (the fragment manager) the recovered sources call as androidx.fragment.app.p: it hands on to a served FragmentManager.
package androidx.fragment.app;

public class p {
    private final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }

    /** Runs the pending transactions. */
    public boolean x(boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }
}
