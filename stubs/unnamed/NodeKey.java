// Stand-in for a Compose node-registry key as the recovered sources call it.
package unnamed;

public class NodeKey {
}
