// Stand-in for a window-insets tracker item (its callbacks) as the recovered sources call it.
package unnamed;

import java.util.ArrayList;

public class InsetItem {
    public final ArrayList callbacks = new ArrayList();
}
