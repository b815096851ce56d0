// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager's internals as the recovered sources call it.
package unnamed;

public class StaggeredGridLayoutManager {
    /** Checks for gaps left by item changes. */
    public boolean E0() {
        return false;
    }
}
