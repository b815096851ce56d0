// Stand-in for a library's list cursor (ActionTask kind 7) as the recovered sources call it: it keeps its items and its offset in them.
package unnamed;

import java.util.List;

public class EntryCursor {
    public final List entries;
    public int offset;

    public EntryCursor(List entries) {
        this.entries = entries;
    }

    public int positionOf(Anchor anchor) {
        return anchor.position;
    }

    public void moveBy(int delta) {
        offset += delta;
    }
}
