// Stand-in for the owner of a tagged counter (ActionTask kind 1) as the recovered sources call it.
package unnamed;

public class SlotOwner {
    public final TaggedCounter counter = new TaggedCounter();
}
