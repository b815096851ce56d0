// Stand-in for a library's page of list items (ActionTask kind 7) as the recovered sources call it: it keeps its items and the key of the page after them.
package unnamed;

import java.util.List;

public class Page {
    public final List items;
    public final Object nextKey;

    public Page(List items, Object nextKey) {
        this.items = items;
        this.nextKey = nextKey;
    }
}
