// Stand-in for RecyclerView's DefaultItemAnimator (the change animation lists) as the recovered sources call it.
package unnamed;

import java.util.ArrayList;

public class ItemChangeAnimator {
    public final ArrayList changesAnimating = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public long changeDuration = 250L;
}
