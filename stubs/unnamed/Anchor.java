// Stand-in for a library's list anchor (ActionTask kind 7) as the recovered sources call it.
package unnamed;

public class Anchor {
    public int position;
}
