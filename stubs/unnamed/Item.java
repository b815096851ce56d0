// Stand-in for a library's tagged list item (ActionTask kind 7) as the recovered sources call it.
package unnamed;

public class Item {
    public final int index;
    public final Payload value;
    public final Integer tag;

    public Item(int index, Payload value, Integer tag) {
        this.index = index;
        this.value = value;
        this.tag = tag;
    }
}
