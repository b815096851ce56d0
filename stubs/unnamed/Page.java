// Stand-in for a library's page of list items (ActionTask kind 7) as the recovered sources call it.
package unnamed;

import java.util.List;

public class Page {
    public Page(List items, Object nextKey) {
    }
}
