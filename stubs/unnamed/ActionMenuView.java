// Stand-in for androidx.appcompat.widget.ActionMenuView's internals as the recovered sources call it.
package unnamed;

public class ActionMenuView {
    public OverflowPresenter B;
}
