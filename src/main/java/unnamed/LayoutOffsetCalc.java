/*
 * Finds the smallest and largest offsets reachable from a layout link. It walks, depth first, the
 * links of other boxes that depend on it and adds each link's margin. For a box's first or last
 * link it also jumps across the box to the opposite link.
 */
package unnamed;

import java.util.ArrayList;

public final class LayoutOffsetCalc {
    public LayoutBox box;
    public ArrayList links;

    /**
     * Leaf boxes end the walk. A dependent link owned by the same box is skipped, so the walk does
     * not re-enter the current box through its own links.
     */
    public static long minOffset(LayoutLink link, long offset) {
        LayoutBox box = link.owner;
        ArrayList items = link.dependents;
        if (box instanceof LayoutLeaf) {
            return offset;
        }
        int size = items.size();
        long result = offset;
        for (int i = 0; i < size; i++) {
            LayoutItem item = (LayoutItem) items.get(i);
            if ((item instanceof LayoutLink) && ((LayoutLink) item).owner != box) {
                LayoutLink link2 = (LayoutLink) item;
                result = Math.min(result, minOffset(link2, link2.margin + offset));
            }
        }
        LayoutLink first = box.firstLink;
        LayoutLink last = box.lastLink;
        if (link == first) {
            // For example, offset 100 on a box of length 30 gives inner 70, and with a last-link
            // margin of 5 the value 65 also competes for the minimum.
            long inner = offset - box.length();
            return Math.min(Math.min(result, minOffset(last, inner)), inner - last.margin);
        }
        return result;
    }

    public static long maxOffset(LayoutLink link, long offset) {
        LayoutBox box = link.owner;
        ArrayList items = link.dependents;
        if (box instanceof LayoutLeaf) {
            return offset;
        }
        int size = items.size();
        long result = offset;
        for (int i = 0; i < size; i++) {
            LayoutItem item = (LayoutItem) items.get(i);
            if ((item instanceof LayoutLink) && ((LayoutLink) item).owner != box) {
                LayoutLink link2 = (LayoutLink) item;
                result = Math.max(result, maxOffset(link2, link2.margin + offset));
            }
        }
        LayoutLink last = box.lastLink;
        LayoutLink first = box.firstLink;
        if (link == last) {
            long inner = box.length() + offset;
            return Math.max(Math.max(result, maxOffset(first, inner)), inner - first.margin);
        }
        return result;
    }
}
