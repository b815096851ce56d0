// Stand-in for androidx.fragment.app.FragmentManager as the recovered sources call it under its R8 name p: it hands on to a served FragmentManager from inside its package, to reach its package-private execPendingActions.
package androidx.fragment.app;

public class FragmentManagerHandle {
    private final FragmentManager manager;

    public FragmentManagerHandle(FragmentManager manager) {
        this.manager = manager;
    }

    /** Runs the pending transactions. */
    public boolean execPendingActions(boolean allowStateLoss) {
        return manager.execPendingActions(allowStateLoss);
    }
}
