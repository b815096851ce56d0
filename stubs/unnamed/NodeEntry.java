// Stand-in for an entry of a Compose node registry as the recovered sources call it.
package unnamed;

public class NodeEntry {
    public boolean pending = true;

    public NodeEntry(NodeRegistry registry, NodeKey key) {
    }
}
