// Stand-in for a library's item source (ActionTask kind 7) as the recovered sources call it: it keeps its items per tag and the key of the page after them.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EntrySource {
    private final Map<Integer, List> entries;
    private final Object nextKey;

    public EntrySource(Map<Integer, List> entries, Object nextKey) {
        this.entries = entries;
        this.nextKey = nextKey;
    }

    public List entriesFor(Integer tag) {
        List kept = entries.get(tag);
        return kept != null ? kept : Collections.emptyList();
    }

    public Object nextKey() {
        return nextKey;
    }
}
