// Stand-in for a library's item source (ActionTask kind 7) as the recovered sources call it.
package unnamed;

import java.util.Collections;
import java.util.List;

public class EntrySource {
    public List entriesFor(Integer tag) {
        return Collections.emptyList();
    }

    public Object nextKey() {
        return null;
    }
}
