// Stand-in for a library slot with an attachment and a raw state (DispatchTask kind 11) as the recovered sources call it.
package unnamed;

public class SlotHolder {
    public Object attachment;
    public int value;
}
