// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager's internals as the recovered sources call it.
package unnamed;

public class StaggeredGridLayoutManager {
    public boolean gapCheckPending;

    /** Checks for gaps left by item changes. */
    public boolean E0() {
        gapCheckPending = false;
        return false;
    }
}
