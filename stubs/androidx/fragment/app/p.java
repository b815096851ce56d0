// Stand-in for the R8-renamed androidx.fragment.app class (the fragment manager) the recovered sources call as androidx.fragment.app.p.
package androidx.fragment.app;

public class p {
    /** Runs the pending transactions. */
    public boolean x(boolean allowStateLoss) {
        return false;
    }
}
