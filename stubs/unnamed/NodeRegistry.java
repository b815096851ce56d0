// Stand-in for a Compose node registry (entries by key) as the recovered sources call it.
package unnamed;

import androidx.collection.MutableScatterMap;

public class NodeRegistry {
    public MutableScatterMap entries;
}
