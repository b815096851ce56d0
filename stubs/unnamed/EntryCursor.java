// Stand-in for a library's list cursor (ActionTask kind 7) as the recovered sources call it.
package unnamed;

public class EntryCursor {
    public int offset;

    public int positionOf(Anchor anchor) {
        return anchor.position;
    }

    public void moveBy(int delta) {
        offset += delta;
    }
}
