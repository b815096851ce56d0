// Stand-in for androidx.appcompat.widget.ActionMenuPresenter as the recovered sources call it.
package unnamed;

public interface OverflowPresenter {
    boolean showOverflowMenu();
}
