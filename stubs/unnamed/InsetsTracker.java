// Stand-in for a window-insets tracker (its items and last insets) as the recovered sources call it.
package unnamed;

import java.util.ArrayList;

public class InsetsTracker {
    public final ArrayList items = new ArrayList();
    public InsetSnapshot lastInsets;
    public InsetSnapshot lastIgnoringInsets;
}
