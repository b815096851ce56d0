// Stand-in for androidx.compose.ui.focus.FocusTargetNode as the recovered sources call it.
package unnamed;

public interface FocusTarget {
    void invalidate();
}
