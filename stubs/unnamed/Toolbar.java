// Stand-in for androidx.appcompat.widget.Toolbar's internals as the recovered sources call it.
package unnamed;

public class Toolbar {
    public ActionMenuView i;
}
